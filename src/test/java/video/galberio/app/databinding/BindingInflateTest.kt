/*
 * Reads every field of R.layout by reflection and derives each layout's binding class name from
 * the layout name. Each layout is inflated through that class's static inflate method, and the
 * overload is chosen by the layout's root tag and by whether the class is a data binding. Every
 * throwable is recorded as the layout name plus the innermost cause, and the test expects no
 * records and exactly 53 layouts.
 */
package video.galberio.app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.galberio.module_framework.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.xmlpull.v1.XmlPullParser
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import video.galberio.app.R

/** Every layout inflates through its binding class (merge layouts into a parent), with every bound view found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BindingInflateTest {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // The theme is set before setup(), so the theme attributes the layouts reference can
        // resolve.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_Faceme) }.setup().get()
        val layouts = R.layout::class.java.fields.map { it.name }
        val inflater = activity.layoutInflater
        val failures = layouts.mapNotNull { layout ->
            val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            runCatching {
                val type = Class.forName("video.galberio.app.databinding.$name")
                val parser = activity.resources.getLayout(R.layout::class.java.getField(layout).getInt(null))
                // Skips the XML prolog up to the first start tag, so parser.name is the layout's
                // root element.
                while (parser.next() != XmlPullParser.START_TAG) continue
                val parent = ConstraintLayout(activity)
                val binding = when {
                    parser.name != "merge" -> type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                    // A merge layout can only inflate into a parent, so view bindings use the
                    // two-argument inflate and data bindings use the three-argument form with
                    // attachToParent true.
                    !ViewDataBinding::class.java.isAssignableFrom(type) -> type
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                    else -> type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, true)
                }
                (binding as ViewBinding).root
            }.exceptionOrNull()?.let { e -> "$layout: " + generateSequence(e) { it.cause }.last() }
        }
        // The count check makes any added or removed layout fail here until the number is updated.
        assertEquals(53, layouts.size)
        assertEquals("", failures.joinToString("\n"))
    }
}
