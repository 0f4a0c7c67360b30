/*
 * Makes the view unclickable, forwards the click to the adapter's onCustomClick, and restores
 * clickability after delay milliseconds.
 */
package video.faceswap.app.home

import android.view.View

/**
 * <p>
 * 防抖点击事件
 *
 */
class HomeAdapterDebounceClickListener(val view: View, val delay: Long,val adapter: HomeAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.isClickable = false
        adapter.onCustomClick?.invoke()
        view.postDelayed({
            view.isClickable = true
        }, delay)
    }
}
