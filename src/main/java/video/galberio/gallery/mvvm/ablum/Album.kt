/*
 * Holds one media bucket's id, display name, item count and cover Uri, built from a cursor row by
 * fromCursor; isSelected is UI state that the cursor never sets.
 */
package video.galberio.gallery.mvvm.ablum

import android.database.Cursor
import android.net.Uri
import video.galberio.app.upload.album.widget.AlbumQueryLoader

/**
 * One media bucket, read from a row of AlbumQueryLoader.PROJECTION_MERGED.
 */
class Album(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val count: Long,
    @JvmField val cover: Uri?
) {
    var isSelected = false

    companion object {
        const val ALL_ALBUM_ID = "-1"
        const val ALL_ALBUM_NAME = "All"

        @JvmStatic
        fun fromCursor(cursor: Cursor): Album {
            // A null cover string gives a null Uri, and a null bucket name becomes an empty
            // string; a missing column throws.
            val cover = cursor.getString(cursor.getColumnIndexOrThrow(AlbumQueryLoader.COL_URI))
            return Album(
                cursor.getString(cursor.getColumnIndexOrThrow(AlbumQueryLoader.COL_BUCKET_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(AlbumQueryLoader.COL_BUCKET_NAME)) ?: "",
                cursor.getLong(cursor.getColumnIndexOrThrow(AlbumQueryLoader.COL_COUNT)),
                cover?.let { Uri.parse(it) }
            )
        }
    }
}
