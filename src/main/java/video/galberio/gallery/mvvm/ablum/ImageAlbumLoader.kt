/*
 * Reads one page of image rows from MediaStore through MediaQuery.queryImages and turns the rows
 * that pass its filters into LocalVideo items. The singleton holds shared mutable state: albumId
 * chooses the album for loadCurrentAlbum, and each query overwrites lastRowCount. Callers read
 * lastRowCount right after a load call to tell an emptied page apart from the album's end.
 */
package video.galberio.gallery.mvvm.ablum

import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.galberio.module_framework.base.BaseApplication
import java.io.File
import video.galberio.app.upload.album.widget.LocalVideo

object ImageAlbumLoader {
    /**
     * loadAllImages ignores this and always queries the all-images album.
     */
    var albumId: String = Album.ALL_ALBUM_ID

    /** Rows the last query read before filtering; 0 only past the album's end. */
    var lastRowCount = 0

    fun loadAllImages(pageIndex: Int, size: Int): List<LocalVideo> {
        return queryAlbum(pageIndex, size, Album.ALL_ALBUM_ID)
    }

    fun loadCurrentAlbum(pageIndex: Int, size: Int) = queryAlbum(pageIndex, size, albumId)

    /**
     * Rows are filtered after the paged query, so a page can hold fewer than size items, or none,
     * while later pages still have images; lastRowCount tells them apart.
     */
    private fun queryAlbum(pageIndex: Int, size: Int, albumId: String): List<LocalVideo> {
        val context = BaseApplication.getInstance()
        // Reset before querying, so a null cursor leaves 0 and reads as the end.
        lastRowCount = 0
        val cursor = MediaQuery.queryImages(context, albumId, pageIndex, size) ?: return mutableListOf()
        // Counts rows before filtering: 20 rows with 5 videos give 20 here but at most 15 items.
        lastRowCount = cursor.count
        val items = mutableListOf<LocalVideo>()
        // An empty cursor skips the loop, yet is still closed below.
        if (cursor.moveToFirst()) {
            val idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val titleColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dateModifiedColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val mimeTypColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            val widthColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH)
            val heightColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT)
            do {
                val mimeType = cursor.getString(mimeTypColumn)
                val path = cursor.getString(dataColumn)
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) {
                    // Inside do-while, continue jumps to the condition, so moveToNext still
                    // advances.
                    continue
                }
                // Drops any video MIME type, such as "video/mp4".
                if (mimeType.contains("video")) {
                    continue
                }
                // GIFs are excluded by path suffix or by "image/gif".
                if (path.endsWith("gif") || mimeType.endsWith("gif")) {
                    continue
                }
                val file = File(path)
                // Skips rows whose file was deleted or is a directory.
                if (!file.exists() || !file.isFile) {
                    continue
                }
                val name = cursor.getString(titleColumn)
                if (name.isNullOrEmpty()) {
                    continue
                }
                val imageSize = cursor.getLong(sizeColumn)
                // 8 * 1024 = 8192 bytes, so an 8191-byte image is dropped.
                if (imageSize < 8 * 1024) {
                    continue
                }
                // If building one row throws, it is logged and skipped instead of aborting the
                // page.
                val item = kotlin.runCatching {
                    LocalVideo(
                        name = name,
                        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getString(idColumn)),
                        path = path,
                        time = cursor.getLong(dateModifiedColumn),
                        width = cursor.getInt(widthColumn),
                        height = cursor.getInt(heightColumn),
                        size = imageSize,
                        duration = 0L,
                        type = mimeType
                    )
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()
                if (item != null) {
                    items.add(item)
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        return items
    }
}
