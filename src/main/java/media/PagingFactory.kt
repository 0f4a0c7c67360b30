package media

import video.galberio.app.upload.album.widget.AlbumEntry
import video.galberio.app.upload.album.widget.ItemCounter
import video.galberio.gallery.mvvm.widget.FaceAlbumView

/**
 * The extra tile at the head of the "all" album grid. It is drawn as an image cell (type FaceAlbumView.TYPE_LOADER)
 * with no source, so only the placeholder shows; a click on it goes to the retry callback.
 */
class PagingFactory : ItemCounter, AlbumEntry {
    override fun count() = FaceAlbumView.TYPE_LOADER

    override fun getLabel() = ""

    override fun getPayload(): Any? = null
}
