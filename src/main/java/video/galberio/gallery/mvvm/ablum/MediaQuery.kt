package video.galberio.gallery.mvvm.ablum

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import video.galberio.app.upload.album.MediaAlbumLoader

/**
 * One page of images, newest first: the image twin of MediaAlbumLoader.queryAlbumPage. The "all"
 * album (or an empty id) has no bucket filter; offset counts rows.
 */
object MediaQuery {

    fun queryImages(context: Context, albumId: String, offset: Int, limit: Int): Cursor? {
        val imageType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        val all = Album.ALL_ALBUM_ID == albumId || albumId.isEmpty()
        val selection = if (all) MediaAlbumLoader.SELECTION_MEDIA else MediaAlbumLoader.SELECTION_MEDIA_BUCKET
        val selectionArgs = if (all) MediaAlbumLoader.mediaTypeArgs(imageType)
        else MediaAlbumLoader.mediaAndBucketArgs(imageType, albumId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return MediaAlbumLoader(context, selection, selectionArgs,
                MediaAlbumLoader.buildSortOrder(offset, limit)).loadInBackground()
        }
        return MediaAlbumLoader.queryPage(context, selection, selectionArgs, limit, offset)
    }
}
