package video.galberio.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.coroutines.suspendCoroutine

/**
 * Loads and shows rewarded ads, keeping the current ad and the earned-reward flag as shared object
 * state. showRewardedAd suspends until loading ends, then attaches AdShowCallback, which clears
 * rewardedAd and reports the flag when the ad closes.
 */
object AdsManager {
  const val TAG = "AdsManager"
  //正式广告的Id
  const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

  var rewardedAd: RewardedAd? = null

  /**
   * The show listener sets this to true. AdShowCallback reads it and resets it on dismissal, but
   * not when showing fails.
   */
  var rewardEarned = false

  fun initialize(context: Context) {
    MobileAds.initialize(context)
  }

  private suspend fun loadRewardedAd(context: Context, adUnitId: String): RewardedAd? = suspendCoroutine { continuation ->
    val adRequest = AdRequest.Builder().build()
    val adLoadCallBack = AdLoadCallback(continuation)

    RewardedAd.load(context, adUnitId, adRequest, adLoadCallBack)
  }

  suspend fun showRewardedAd(activity: Activity, adId: String = AD_UNIT_ID, callback: (rewardEarned: Boolean) -> Unit) {
    // Each call loads a fresh ad and replaces any earlier one. If loading fails, the callback
    // receives false.
    rewardedAd = loadRewardedAd(activity, adId)
    rewardedAd?.let {
      it.fullScreenContentCallback = AdShowCallback(callback)
      it.show(activity) { rewardItem ->
        onUserEarnedReward(rewardItem)
      }
    } ?: run {
      Log.d(TAG, "The rewarded ad wasn't ready yet.")
      callback(false)
    }
  }

  private fun onUserEarnedReward(rewardItem: RewardItem) {
    Log.d(TAG, "The user earned the reward.")
    rewardEarned = true
  }
}
