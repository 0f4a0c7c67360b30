package video.galberio.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdShowCallback(val callback: (rewardEarned: Boolean) -> Unit) : FullScreenContentCallback() {
  override fun onAdClicked() {
    // Called when a click is recorded for an ad.
    Log.d(AdsManager.TAG, "Ad was clicked.")
  }

  override fun onAdDismissedFullScreenContent() {
    // Called when ad is dismissed.
    Log.d(AdsManager.TAG, "Ad dismissed fullscreen content.")
    // The ad is dropped after use; showRewardedAd loads a new one each time.
    AdsManager.rewardedAd = null
    // The flag is reported and then reset, so the next ad starts without a reward.
    callback(AdsManager.rewardEarned)
    AdsManager.rewardEarned = false
  }

  override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    // Called when ad fails to show.
    Log.e(AdsManager.TAG, "Ad failed to show fullscreen content.")
    AdsManager.rewardedAd = null
    // A show failure always reports false; rewardEarned is left unchanged here.
    callback(false)
  }

  override fun onAdImpression() {
    // Called when an impression is recorded for an ad.
    Log.d(AdsManager.TAG, "Ad recorded an impression.")
  }

  override fun onAdShowedFullScreenContent() {
    // Called when ad is shown.
    Log.d(AdsManager.TAG, "Ad showed fullscreen content.")
  }
}
