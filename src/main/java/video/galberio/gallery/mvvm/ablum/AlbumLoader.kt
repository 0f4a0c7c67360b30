package video.galberio.gallery.mvvm.ablum

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import video.galberio.app.upload.album.widget.AlbumQueryLoader
import video.galberio.app.upload.album.widget.BaseCursorLoader

/**
 * Image buckets: the image twin of AlbumQueryLoader.loadAsync. The query runs on a new thread and
 * the listener is called on the main thread.
 */
object AlbumLoader {

    fun loadAlbums(context: Context, listener: AlbumLoaderCallback.Listener) {
        val qOrLater = AlbumQueryLoader.isAndroidQOrLater()
        val loader = AlbumQueryLoader(
            context,
            if (qOrLater) AlbumQueryLoader.PROJECTION_BASE else AlbumQueryLoader.PROJECTION_GROUPED,
            if (qOrLater) AlbumQueryLoader.SELECTION_MEDIA else AlbumQueryLoader.SELECTION_GROUP_BY,
            AlbumQueryLoader.mediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        )
        Thread {
            AlbumQueryLoader.runLoadTask(loader, object : BaseCursorLoader.LoadCallback {
                override fun onCursorLoaded(cursor: Cursor?) = listener.onSuccess(cursor)

                override fun onError(t: Throwable) = listener.onError(t)
            })
        }.start()
    }
}
