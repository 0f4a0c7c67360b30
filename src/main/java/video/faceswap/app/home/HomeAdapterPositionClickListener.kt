/*
 * Forwards a click to the adapter's onItemClick with the template at the stored position, and
 * keeps the view unclickable for delay milliseconds.
 */
package video.faceswap.app.home

import android.view.View

/**
 * <p>
 * 防抖点击事件
 *
 */
class HomeAdapterPositionClickListener(
    val view: View,
    val delay: Long,
    val adapter: HomeAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.isClickable = false
        adapter.onItemClick?.invoke(adapter.templates[position])
        view.postDelayed({
            view.isClickable = true
        }, delay)
    }
}
