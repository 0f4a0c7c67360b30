/*
 * Screen listing quota history: initView starts the fetch and sets up the back button and the
 * list, and initData observes the result. A non-empty result fills the adapter and hides the empty
 * layout, while null or empty shows it.
 */
package video.galberio.app.pay

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import video.galberio.app.databinding.ActivityUploadHistoryLayoutBinding
import ext.gone
import ext.visible

class UploadHistoryActivity :
    BaseVmVbActivity<UploadHistoryViewModel, ActivityUploadHistoryLayoutBinding>() {

    private lateinit var mAdapter: HistoryAdapter

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.getQuotaBill()
        // Back finishes the screen and keeps the button unclickable for 500 ms.
        binding.ivBack.setOnClickListener(SafeClickListener(binding.ivBack, 500L, this))
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        mAdapter = HistoryAdapter()
        binding.rvHistory.adapter = mAdapter
    }


    override fun initData() {
        viewModel.quotaBills.observe(this) { result ->
            if (result!=null && result.isNotEmpty()){
                mAdapter.updateItems(result)
                binding.emptyLayout.root.gone()
            }else{
                binding.emptyLayout.root.visible()
            }

        }
    }

    /**
     * 设置一个具有防抖动功能的OnClickListener.
     */
    private class SafeClickListener(
        private val view: View,
        private val delay: Long,
        private val activity: UploadHistoryActivity,
    ) : View.OnClickListener {
        /**
         * The view is disabled before finish, so repeated taps inside the delay do nothing.
         */
        override fun onClick(v: View) {
            // 关键：在执行点击后，立刻将控件设置为不可点击
            view.setClickable(false)
            // 关闭当前Activity
            activity.finish()
            // 使用View的postDelayed方法来安排一个延迟任务（一个定时器）.
            // `delay` 毫秒后，这个Runnable会被执行，在它的任务就是将控件重新变回“可点击”状态.
            view.postDelayed(ClickableResetTask(view), delay)
        }

        /**
         * Runs on the view's handler once the delay has passed, undoing the disable.
         */
        private class ClickableResetTask(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }
        }
    }

}
