/*
 * A FrameLayout that measures its height from the width it is offered, so a cell comes out square.
 */
package video.galberio.gallery.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Grid cell whose height always equals its width.
 */
class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec twice makes both dimensions resolve from the width; the height
        // spec from the parent is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
