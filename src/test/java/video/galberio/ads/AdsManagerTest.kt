/*
 * Initializes AdsManager on a bare Activity and asks for a rewarded ad. Right after showRewardedAd
 * returns, with no waiting, it checks that the callback got exactly one true, that rewardEarned is
 * false again and that rewardedAd is null.
 */
package video.galberio.ads

import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J40: a rewarded ad is loaded, played through, and its reward reported once. */
@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {

    @Test
    fun rewardedAdReportsItsReward() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdsManager.initialize(activity)
        val rewards = mutableListOf<Boolean>()

        AdsManager.showRewardedAd(activity) { rewards += it }

        assertEquals(listOf(true), rewards)
        assertFalse(AdsManager.rewardEarned)
        assertNull(AdsManager.rewardedAd)
    }
}
