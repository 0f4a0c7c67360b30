/*
 * Queries the system media store one page at a time and turns each usable row into a LocalVideo.
 * Both public loaders go through queryImages: one always asks for all albums, the other for
 * whichever album currentAlbumId names at the moment of the call. Rows with an empty path or mime
 * type, a missing file, or no display name are skipped. A row whose remaining columns fail to read
 * is also skipped. The cursor is closed on every path that gets one back.
 */
package video.galberio.app.upload.album.widget

import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.galberio.module_framework.base.BaseApplication
import java.io.File
import video.galberio.app.upload.album.MediaAlbumLoader
import video.galberio.gallery.mvvm.ablum.Album

/**
 * 向系统媒体数据库查询所有图片/视频
 */
object MediaImageLoader {

    /**
     * Shared mutable state read on each call of loadCurrentAlbumImages, so changing it affects the
     * next page loaded, not pages already returned; it starts as the all-albums id.
     */
    var currentAlbumId: String = Album.ALL_ALBUM_ID

    fun loadAllImages(page: Int, pageSize: Int): List<LocalVideo> {
        return queryImages(page, pageSize, Album.ALL_ALBUM_ID)
    }

    fun loadCurrentAlbumImages(page: Int, pageSize: Int): List<LocalVideo> {
        return queryImages(page, pageSize, currentAlbumId)
    }

    private fun queryImages(page: Int, pageSize: Int, albumId: String): List<LocalVideo> {
        val query = MediaAlbumLoader.queryAlbumPage(
            BaseApplication.getInstance(), albumId, page, pageSize
        )
        // A null cursor yields an empty page and there is nothing to close.
        if (query == null) {
            return arrayListOf()
        }
        val images = arrayListOf<LocalVideo>()
        // An empty cursor is closed before returning, since the loop below would otherwise read a
        // row that is not there.
        if (!query.moveToFirst()) {
            query.close()
            return arrayListOf()
        }

        // Column indexes are looked up once per query and reused for every row.
        val idColumnIndex = query.getColumnIndex(MediaStore.MediaColumns._ID)
        val pathColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.DATA)
        val nameColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val modifyColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
        val mimeTypeColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
        val sizeColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.SIZE)
        val widthColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.WIDTH)
        val heightColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
        val durationColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.DURATION)
        val captureColumnIndex = query.getColumnIndex(MediaStore.MediaColumns.CAPTURE_FRAMERATE)

        do {
            // 可以获取到数据库的数据
            val mimeType = query.getString(mimeTypeColumnIndex)
            val path = query.getString(pathColumnIndex)
            // In a do-while, continue jumps to the moveToNext condition, so a skipped row still
            // advances the cursor rather than looping on it.
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) continue
            val file = File(path)
            if (!file.exists() || !file.isFile) continue
            val videoName: String = query.getString(nameColumnIndex) ?: continue
            if (videoName.isEmpty()) continue

            // 查询文件的信息
            val size = query.getLong(sizeColumnIndex)

            // Failures while reading these columns or building the LocalVideo are printed and only
            // that row is dropped, so one bad row does not end the whole page.
            val video = runCatching {
                // The row's _ID string is appended as the last path segment of the images content
                // URI, so id 42 gives that base URI followed by /42.
                val contentUri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    query.getString(idColumnIndex)
                )
                val date = query.getLong(modifyColumnIndex)
                val width = query.getInt(widthColumnIndex)
                val height = query.getInt(heightColumnIndex)
                val duration = query.getLong(durationColumnIndex)
                LocalVideo(
                    name = videoName,
                    uri = contentUri,
                    path = path,
                    time = date,
                    width = width,
                    height = height,
                    duration = duration,
                    size = size,
                    type = mimeType
                )
            }.apply {
                onFailure { it.printStackTrace() }
            }
            // A failed row gives null here and continue moves on to the next row.
            images.add(video.getOrNull() ?: continue)
        } while (query.moveToNext())
        // The cursor is closed only after the loop has read every row.
        query.close()
        return images
    }
}
