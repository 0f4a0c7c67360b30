package video.galberio.gallery.mvvm.widget

import multiadapter.ItemInflater

/**
 * Maps a view type to the number of grid columns it spans.
 */
object SpanSizeResolver : (Int, Int, ItemInflater?) -> Int {

    fun resolveSpanSize(viewType: Int, defaultSpan: Int, inflater: ItemInflater?): Int {
        return when (viewType) {
            FaceAlbumView.TYPE_HEAD -> defaultSpan
            FaceAlbumView.TYPE_RECENT_DEMO -> defaultSpan
            FaceAlbumView.TYPE_IMAGE -> defaultSpan
            else -> 1
        }
    }

    override fun invoke(viewType: Int, defaultSpan: Int, inflater: ItemInflater?): Int {
        return resolveSpanSize(viewType, defaultSpan, inflater)
    }



}
