/*
 * Wraps a list of AlbumEntry items as one list item, and its count() returns the
 * FaceAlbumView.TYPE_RECENT_DEMO constant.
 */
package video.galberio.gallery.mvvm.widget

import video.galberio.app.upload.album.widget.AlbumEntry
import video.galberio.app.upload.album.widget.ItemCounter

data class RecentDemoPhotoCollect(
    val data: List<AlbumEntry>
) : ItemCounter {
    override fun count() = FaceAlbumView.TYPE_RECENT_DEMO
}
