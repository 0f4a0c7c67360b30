package video.galberio.app.upload.album.widget

/**
 * Title rows share one view type whatever the title or count.
 */
class TitleItem(val title: String, val count: Int) : ItemCounter {
    // view type used for title rows
    override fun count(): Int {
        // 1000 is the mulInflates key for title rows and must not clash with any other item type's
        // count().
        return VideoAlbumView.TYPE_HEADER
    }
}
