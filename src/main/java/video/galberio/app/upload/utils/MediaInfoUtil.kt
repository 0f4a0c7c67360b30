/*
 * Reads a local video's width, height, frame rate and bit rate. getVideoInfo asks
 * MediaMetadataRetriever first. Only when the capture frame rate is missing or not a whole number
 * does it open the file again with MediaExtractor and take the rate from the first track. Any
 * failure or missing field yields null rather than an exception.
 */
package video.galberio.app.upload.utils

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.IOException

object MediaInfoUtil {
    private fun getVideoFrameRate(path: String): Int? {
        val mediaExtractor = MediaExtractor()
        return try {
            mediaExtractor.setDataSource(path)
            // Only track 0 is examined, so if that track is audio, or the video track is not
            // first, the result is null.
            var numTracks = mediaExtractor.trackCount
            if (numTracks <= 0) null
            else {
                val format: MediaFormat = mediaExtractor.getTrackFormat(0)
                val formatString = format.getString(MediaFormat.KEY_MIME)!!
                if (formatString.startsWith("video/")) {
                    format.getInteger(MediaFormat.KEY_FRAME_RATE)
                } else null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            mediaExtractor.release()
        }
    }

    data class VideoInfo(
        val width: Int,
        val height: Int,
        val frameRate: Float,
        val bitRate: Int
    )

    fun getVideoInfo(videoPath: String): VideoInfo? {
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            val widthValue = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val heightValue = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            // A stored rate such as 29.97 fails toIntOrNull and so also falls back to the
            // extractor.
            val frameRateValue = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toIntOrNull()
                ?: getVideoFrameRate(videoPath)
            val bitRateValue = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toIntOrNull()
            // Null unless all four values are present; the whole-number rate is widened to Float.
            val info = if (widthValue == null || heightValue == null || frameRateValue == null || bitRateValue == null) null else VideoInfo(widthValue, heightValue, frameRateValue.toFloat(), bitRateValue)
            info
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }
}
