package video.galberio.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Turns the rewarded-ad load callbacks into the result of AdsManager's suspended load, resuming
 * its continuation with the ad, or with null on failure.
 */
class AdLoadCallback(private val continuation: Continuation<RewardedAd?>) : RewardedAdLoadCallback() {
  override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    Log.d(AdsManager.TAG, loadAdError.toString())
    // A null result makes showRewardedAd take its not-ready branch.
    continuation.resume(null)
  }

  override fun onAdLoaded(ad: RewardedAd) {
    continuation.resume(ad)
  }
}
