/*
 * Tells the grid how many columns each view type spans. Head, recent demo and image types take the
 * passed default span, and every other type, such as TYPE_LOADER, takes one column.
 */
package video.galberio.gallery.mvvm.widget

import video.galberio.app.upload.album.widget.MulInflate

object SpanSizeResolver : (Int, Int, MulInflate?) -> Int {

    fun resolveSpanSize(viewType: Int, defaultSpan: Int, inflater: MulInflate?): Int {
        return when (viewType) {
            FaceAlbumView.TYPE_HEAD -> defaultSpan
            FaceAlbumView.TYPE_RECENT_DEMO -> defaultSpan
            FaceAlbumView.TYPE_IMAGE -> defaultSpan
            else -> 1
        }
    }

    override fun invoke(viewType: Int, defaultSpan: Int, inflater: MulInflate?): Int {
        return resolveSpanSize(viewType, defaultSpan, inflater)
    }



}
