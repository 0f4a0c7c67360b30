/*
 * A staggered grid layout manager whose scroll-state, child-layout and window-detach callbacks
 * have empty bodies. They never call super, so the superclass handling for those callbacks does
 * not run.
 */
package video.faceswap.app.home

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Layout manager whose overridden callbacks do nothing.
 */
class TemplateStaggeredGridLayoutManager(spanCount: Int,orientation:Int): StaggeredGridLayoutManager(spanCount,orientation) {

    override fun onScrollStateChanged(state: Int) {
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
    }
}
