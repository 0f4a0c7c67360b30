/*
 * Downloads a URL into the public DCIM/FaceSwap folder on the IO dispatcher and asks the media
 * scanner to index the file. It then reports the path to a callback, back on the caller's
 * dispatcher.
 */
package com.galberio.module_framework.util

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

object DownloadHelper {
    /**
     * Saves url into the gallery (DCIM/FaceSwap) and hands the file path to cb on the caller's thread;
     * "" when the download fails.
     */
    suspend fun download(url: String, cb: (filePath: String) -> Unit) {
        val path = withContext(Dispatchers.IO) {
            try {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "FaceSwap")
                dir.mkdirs()
                // Named after the URL's last path segment, or the current milliseconds when it has
                // none; an existing file of that name is overwritten.
                val file = File(dir, Uri.parse(url).lastPathSegment ?: "${System.currentTimeMillis()}")
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@withContext ""
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
                MediaScannerConnection.scanFile(BaseApplication.getInstance(), arrayOf(file.path), null, null)
                file.path
            } catch (e: Exception) {
                // Any failure, including directory or network errors, ends as the empty path.
                Log.w("DownloadHelper", e)
                ""
            }
        }
        cb(path)
    }
}
