/*
 * Plays a series of onboarding guide steps, each a raw video in the guide player with a text
 * notice, then opens SplashProActivity and finishes. The next button's listener advances
 * currentIndex, shows the next step or leaves once the index reaches the list size, logs a view
 * event and blocks clicks for a delay.
 */
package video.galberio.app.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.EventLogger
import com.galberio.module_framework.base.activity.BaseVmDbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.util.withExtras
import com.galberio.module_framework.widget.LSExoplayer
import video.galberio.app.R
import video.galberio.app.databinding.ActivitySplashLayoutGuideFirstBinding
import video.galberio.app.pay.SplashProActivity

class GuideActivity : BaseVmDbActivity<BaseViewModel, ActivitySplashLayoutGuideFirstBinding>(){

    data class GuideModel(
        val content:String,
        val raw:Int
    )

    /**
     * With this single step, the first next click makes currentIndex equal the size and leaves the
     * guide.
     */
    private val guides= arrayListOf<GuideModel>(
        GuideModel(stringOf(R.string.text_guide1),R.raw.guide_first)
    )
    /**
     * Index into guides, advanced by SafeClickListener.
     */
    private var currentIndex=0
    override fun onPreInit() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.guidePlayer.playRaw(guides[currentIndex].raw)
        binding.guideNotice.text= guides[currentIndex].content
        binding.next.setOnClickListener(SafeClickListener(binding.next, 500, this)) //防止立即点击
    }

    class SafeClickListener(private val next:View,private val delayMillis: Long, private val activity: GuideActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // ReenableClickRunnable restores clicks after delayMillis, which is 500 ms from
            // initView, so quick taps cannot skip steps.
            next.isClickable=false
            activity.currentIndex+=1
            if(activity.guides.size==activity.currentIndex){
                activity.openSplashPro()
            }else{
                activity.binding.guidePlayer.playRaw(activity.guides[activity.currentIndex].raw)
                activity.binding.guideNotice.text= activity.guides[activity.currentIndex].content
            }
            // Logged after the increment, so one click from index 0 logs "userguide_2_view", even
            // when leaving.
            EventLogger.logEvent("userguide_${activity.currentIndex+1}_view")
            next.postDelayed(ReenableClickRunnable(next), delayMillis)
        }
        private class ReenableClickRunnable(private val v: View) : Runnable {
            override fun run() {
                v.isClickable = true
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Back leaves the guide the same way as the last step does.
        openSplashPro()
    }

    private fun openSplashPro(){
        startActivity(Intent(this, SplashProActivity::class.java).withExtras())
        finish()
    }
}
