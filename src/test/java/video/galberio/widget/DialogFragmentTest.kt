/*
 * Shows CommonDialogFragment and BottomDialogFragment through their static show helpers and reads
 * the title, content and two button views from each dialog's binding. The check helper runs two
 * rounds, clicking the positive button first and the negative one second. It drains the main
 * looper after showing and after clicking, so the fragment transactions run before the lookups.
 */
package video.galberio.widget

import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galberio.module_framework.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import video.galberio.app.R

/** The shared confirm dialogs: texts and the given icon shown, each button calls its callback and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DialogFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fm get() = activity.supportFragmentManager
    /**
     * Shared by both rounds; ending as yes then no shows that each click ran only its own
     * callback, once.
     */
    private val clicks = mutableListOf<String>()

    private fun check(show: () -> Unit, views: (DialogFragment) -> List<TextView>) {
        for (positive in listOf(true, false)) {
            show()
            shadowOf(Looper.getMainLooper()).idle()
            // Both dialogs are found under CommonDialogFragment.TAG, so the bottom dialog is
            // expected to use that tag too.
            val texts = views(fm.findFragmentByTag(CommonDialogFragment.TAG) as DialogFragment)
            assertEquals(listOf("Delete?", "Gone for good", "Yes", "No"), texts.map { it.text.toString() })
            texts[if (positive) 2 else 3].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(fm.findFragmentByTag(CommonDialogFragment.TAG))
        }
        assertEquals(listOf("yes", "no"), clicks)
    }

    @Test
    fun commonDialog() = check({
        CommonDialogFragment.show(fm, -1, "Delete?", "Gone for good", "Yes", "No", { clicks += "yes" }, { clicks += "no" })
    }) { (it as CommonDialogFragment).getBinding().run { listOf(tvTitle, tvContent, tvPositive, tvNegative) } }

    @Test
    fun bottomDialog() = check({
        // Unlike the common dialog's -1, a real drawable is passed here, and the binding check
        // asserts that the icon view is shown.
        BottomDialogFragment.show(fm, R.drawable.ic_make_works_fail, "Delete?", "Gone for good", "Yes", "No", { clicks += "yes" }, { clicks += "no" })
    }) { (it as BottomDialogFragment).getBinding().run { assertTrue(ivIcon.isVisible); listOf(tvTitle, tvContent, tvPositive, tvNegative) } }
}
