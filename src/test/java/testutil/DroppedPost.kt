package testutil

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/**
 * Delivers a value that a LiveData shared across tests (WorksCenter's) still holds from an earlier test's
 * postValue. Robolectric drops the main looper's queue between tests, and a LiveData whose delivery was
 * dropped passes on no later postValue, so a screen observing it would never be updated.
 */
fun LiveData<*>.deliverDroppedPost() {
    shadowOf(Looper.getMainLooper()).idle() // a delivery still queued runs as usual
    fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
    if (field("mPendingData").get(this) !== field("NOT_SET").get(null)) (field("mPostValueRunnable").get(this) as Runnable).run()
}
