/*
 * Title bar whose close button calls onCloseClick, which stays null and does nothing until a
 * caller sets it; binding is public so callers can reach the bar's other views.
 */
package video.galberio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import video.galberio.app.databinding.ViewTitleBarLayoutBinding

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var onCloseClick: (() -> Unit)? = null
    val binding: ViewTitleBarLayoutBinding =
        ViewTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.titleBarClose.let {
            it.setOnClickListener { view ->
                view.isClickable = false //控制点击间隔
                onCloseClick?.invoke()
                // Taps are ignored until this runs 500 ms later, e.g. taps at 0 ms and 200 ms give
                // one callback, while one at 600 ms gives a second.
                it.postDelayed(
                    {
                        view.isClickable = true
                    }, 500
                )
            }
        }
    }
}
