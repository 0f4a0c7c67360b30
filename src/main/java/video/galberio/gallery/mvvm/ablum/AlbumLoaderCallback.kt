/*
 * Reports an album query's cursor, possibly null, or its failure.
 */
package video.galberio.gallery.mvvm.ablum

import android.database.Cursor

interface AlbumLoaderCallback {
    interface Listener {
        fun onSuccess(cursor: Cursor?)

        fun onError(e: Throwable)
    }
}
