/*
 * Chooses the screen that follows the launch screen and prepares shared state first. onCreate
 * forwards a push "type" as a sticky tab event. A lifecycle coroutine then runs prepareLaunch,
 * which may repoint the API host and refresh the pro flag from subscription purchases, each step
 * capped by a timeout. The coroutine then starts one destination and finishes this activity: the
 * guide on first launch, the pro offer for non-VIP users within a daily quota, and MainActivity
 * otherwise. Preference keys keep the guide flag and the daily offer counter between launches.
 */
package video.faceswap.app.splash

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient

import com.galberio.module_framework.base.activity.BaseActivity
import com.galberio.module_framework.util.ActivityMessenger
import com.galberio.module_framework.util.FormatUtil
import com.galberio.module_framework.util.SwapFacePreferencesDataSource

import com.longshi.module_framework.R

import org.greenrobot.eventbus.EventBus

import app.api.GalbeRioApi
import app.api.GalbeRioNetwork

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import video.faceswap.app.MainActivity
import video.galberio.app.pay.PayClient
import video.galberio.app.pay.SplashProActivity
import video.faceswap.messaging.TabSwitchEvent
import video.galberio.app.splash.GuideActivity

import analytics.AnalyticsTracker

class SplashActivity : BaseActivity() {

    companion object {
        const val RETRY_LIMIT = 3
    }

    /**
     * Applies the same slide pair on every finish, so each routing branch gets the exit animation
     * without repeating the call.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.slide_aplha_in, R.anim.slide_aplha_out
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the androidx splash screen API requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // 延迟渲染直到关闭闪屏
        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener { false }

        // 处理推送消息
        (intent.extras?.get("type")?.toString()?.toIntOrNull())?.let { type ->
            if (type >= 0) {
                EventBus.getDefault().postSticky(
                    TabSwitchEvent(type)
                )
            }
        }

        lifecycleScope.launch {
            prepareLaunch()
            if (needShowGuide()) {
                // The flag is saved before the guide starts, so the guide shows only once even if
                // the user leaves it early.
                SwapFacePreferencesDataSource.putPref("guide_showed", true)
                ActivityMessenger.startActivity<GuideActivity>(this@SplashActivity)
                finish()
                return@launch
            } else if (!AnalyticsTracker.isVip()) {
                // Only non-VIP users reach this call, so the daily counter is used up only when
                // the offer could show.
                if (needShowPro()) {
                    ActivityMessenger.startActivity<SplashProActivity>(this@SplashActivity)
                    finish()
                    return@launch
                }
            }
            ActivityMessenger.startActivity<MainActivity>(this@SplashActivity)
            finish()
        }

        overridePendingTransition(
            R.anim.slide_aplha_in, R.anim.slide_aplha_out
        )
    }

    private suspend fun prepareLaunch() {
        // 设置素材服务器节点
       runCatching {
            // A failed fetch leaves the host unchanged, and the 5000 ms cap limits how long the
            // splash waits here.
            withTimeout(5000) {
                runCatching {
                    GalbeRioNetwork.api.getMaterialCdn()
                }.onSuccess {
                    GalbeRioApi.setOverrideHost(it.data.endpoint)
                }
            }
        }.onFailure { e ->
            Log.d("prepareLaunch", e.message.toString())
        }

        runCatching {
            withTimeout(5000) {
                checkProPurchases()
            }
        }.exceptionOrNull()?.let { e ->
            Log.d("prepareLaunch", e.message.toString())
        }

        // The splash always waits at least 500 ms. With the two 5000 ms caps, it waits about 10.5
        // s at most.
        delay(500)
    }

    private suspend fun checkProPurchases() {
        val purchaseResult = PayClient.querySubsPurchases()
        // On any other response code the pro flag keeps its previous value.
        if (purchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val list = purchaseResult.purchasesList
            // One acknowledged subscription is enough, and an empty list sets the flag to false.
            if (list.any { it.isAcknowledged }) {
                AnalyticsTracker.setProUser(true)
            } else {
                AnalyticsTracker.setProUser(false)
            }
        }
    }

    private suspend fun needShowGuide(): Boolean {
        return !(SwapFacePreferencesDataSource.getPref("guide_showed", false))
    }

    // 每天最多展示2次
    private suspend fun needShowPro(): Boolean {
        // On the first call of a day, this stores the day and count 1 and returns true. The second
        // call sees 1 < 2, stores 2 and returns true. The third call sees 2 and returns false
        // until the date changes.
        val preDate = SwapFacePreferencesDataSource.getPref("splash_pro_show_day", "")
        val curDate = FormatUtil.today()
        if (preDate == curDate) {
            val preCount = SwapFacePreferencesDataSource.getPref("splash_pro_show_count", 0)
            if (preCount < 2) {
                SwapFacePreferencesDataSource.putPref("splash_pro_show_count", preCount + 1)
                return true
            } else {
                return false
            }
        } else {
            SwapFacePreferencesDataSource.putPref("splash_pro_show_day", curDate)
            SwapFacePreferencesDataSource.putPref("splash_pro_show_count", 1)
            return true
        }
    }

}
