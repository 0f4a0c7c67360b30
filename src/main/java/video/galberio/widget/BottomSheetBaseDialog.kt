/*
 * Base for dialogs shown as bottom sheets: onCreate sets cancelability, inflates the subclass
 * layout, then docks the window to the bottom at full width with a transparent background and the
 * Material bottom-sheet slide animation, and only then calls initViews. Subclasses supply the
 * layout and view setup and may override cancelability, content inflation, or skip the window
 * styling through isCustomWindowLayout.
 */
package video.galberio.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import video.galberio.app.R

abstract class BottomSheetBaseDialog(
    context: Context,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(isDialogCancelable())
        initContentView()
        applyWindowLayout()
        initViews(savedInstanceState)
    }

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    protected abstract fun initViews(savedInstanceState: Bundle?)

    protected open fun isDialogCancelable(): Boolean = true

    protected open fun isCustomWindowLayout(): Boolean = false

    protected open fun initContentView() {
        setContentView(getLayoutResId())
    }

    protected fun applyWindowLayout() {
        if (isCustomWindowLayout()) return
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
            }
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            setBackgroundDrawableResource(R.color.color_transparent)
            setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog)
        }
    }
}
