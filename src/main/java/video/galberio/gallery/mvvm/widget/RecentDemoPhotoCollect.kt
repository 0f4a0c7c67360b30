package video.galberio.gallery.mvvm.widget

import adapter.ViewTypeItem
import model.RecentDemoPhoto

data class RecentDemoPhotoCollect(
    val data: List<RecentDemoPhoto>
) : ViewTypeItem {
    /**
     * Constant type 1001 tags the whole recent-demo row in a multi-type list.
     */
    override val viewType get() = 1001
}
