/*
 * Purchase screen whose layout depends on VIP status: VIP users see the description, others see a
 * join button. Tapping join opens PaymentActivity, and the title bar close action finishes this
 * screen.
 */
package video.galberio.app.pay

import android.os.Bundle
import android.view.View
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.util.ActivityMessenger
import video.galberio.app.databinding.ActivityUploadPayLayoutBinding
import analytics.AnalyticsTracker
import ext.gone
import ext.visible

class UploadsBuyActivity :
    BaseVmVbActivity<BaseViewModel, ActivityUploadPayLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.onCloseClick = {
            finish()
        }

        // Exactly one of the two views is visible in each case.
        if (!AnalyticsTracker.isVip()){
            binding.topDes.gone()
            binding.toJoin.visible()
        }else {
            binding.topDes.visible()
            binding.toJoin.gone()
        }

        binding.toJoin.setOnClickListener {
            onJoinClick(it)
        }
    }

    private fun onJoinClick(view: View) {
        ActivityMessenger.startActivity<PaymentActivity>(this)
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() {

    }
}
