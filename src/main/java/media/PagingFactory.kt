package media

import video.galberio.app.upload.album.widget.AlbumEntry
import video.galberio.app.upload.album.widget.ItemCounter

/**
 * The extra tile at the head of the "all" album grid. It is drawn as an image cell (type 10085)
 * with no source, so only the placeholder shows; a click on it goes to the retry callback.
 */
class PagingFactory : ItemCounter, AlbumEntry {
    override fun count() = 10085

    override fun getLabel() = ""

    override fun getPayload(): Any? = null
}
