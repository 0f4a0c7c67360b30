/*
 * Decodes image files into Bitmaps that fit a target size or a byte budget and are turned upright
 * from their EXIF orientation, plus helpers for extension, MIME type and video checks. decodeFile
 * hands the file length to decodeWithMemoryLimit, which caps that budget at half the free heap.
 * decodeWithMaxBytes turns the budget into target dimensions at 4 bytes per pixel, and
 * decodeSampled picks a power-of-two sample size through calculateInSampleSize and then rotates.
 * getExifRotation reports 0 for paths with a video extension and otherwise reads the EXIF tag
 * through getRotationDegrees. Each rotate or scale step recycles the bitmap it replaces.
 */
package video.galberio.gallery.mvvm.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.galberio.module_framework.base.BaseApplication
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

object FaceBitmapUtils {
    /**
     * Doubles the sample size while both halved sides, divided by it, stay above the request, so
     * both decoded sides stay larger than requested; when the loop never runs the result is 1.
     * Example: 4000x3000 with a 1000x1000 request gives halves 2000x1500. Sample 1 passes
     * (2000>1000, 1500>1000) and becomes 2, then 1000>1000 fails, so 2 is returned and the decode
     * is 2000x1500.
     */
    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2.0f
            val halfWidth = width / 2.0f
            var sampleSize = 1
            while (halfHeight / sampleSize > reqHeight && halfWidth / sampleSize > reqWidth) {
                sampleSize *= 2
            }
            return sampleSize
        }
        return 1
    }

    /**
     * Decodes at full resolution with no sampling, sets the bitmap density to the display's
     * densityDpi and rotates by the EXIF angle; returns null when the file can't be decoded.
     */
    @JvmStatic
    fun decodeRotated(path: String): Bitmap? {
        val exifRotation = getExifRotation(path)
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        bitmap.density =
            BaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi
        // Only non-zero multiples of 90 reach the rotation: a value divisible by 180 is also
        // divisible by 90, so the check reduces to that, and getRotationDegrees only yields 0, 90,
        // 180 or 270.
        if (exifRotation == 0 || (exifRotation % 180 != 0 && exifRotation % 90 != 0)) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(exifRotation.toFloat())
        val rotated = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.getWidth(),
            bitmap.getHeight(),
            matrix,
            true
        )
        // The unrotated source is recycled because only the rotated copy is returned.
        bitmap.recycle()
        return rotated
    }

    /**
     * Shrinks the target size, keeping the aspect ratio, so that width times height fits maxBytes
     * at 4 bytes per pixel, then decodes through decodeSampled.
     */
    @JvmStatic
    fun decodeWithMaxBytes(path: String, maxBytes: Long): Bitmap? {
        val options = BitmapFactory.Options()
        options.inDensity =
            BaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi
        options.inJustDecodeBounds = true
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options)
        // 4 bytes per ARGB_8888 pixel
        val maxPixels = maxBytes / 4
        var width = options.outWidth
        var height = options.outHeight
        val pixels = width.toLong() * height
        if (pixels > maxPixels) {
            // Dividing both sides by the square root of the pixel ratio brings their product down
            // to the budget. Example: maxBytes 4,000,000 allows 1,000,000 pixels, and 4000x3000 is
            // 12,000,000, so scale is about 3.46 and the target is 1154x866. decodeSampled then
            // samples by 2 and decodes 2000x1500, since sampling keeps both sides above the
            // target.
            val scale = Math.sqrt(pixels.toDouble() / maxPixels)
            width = (width / scale).toInt()
            height = (height / scale).toInt()
        }
        return decodeSampled(path, width, height)
    }

    @JvmStatic
    fun decodeSampled(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val exifRotation = getExifRotation(path)
        val options = BitmapFactory.Options()
        options.inDensity =
            BaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // calculateInSampleSize reads outWidth and outHeight from the bounds pass just above, so
        // this order is required; clearing inJustDecodeBounds next makes the second decode return
        // pixels.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeFile(path, options)
        // A failed decode stays null and is returned as is; rotation happens only for 90, 180 or
        // 270.
        if (bitmap != null && exifRotation != 0 && (exifRotation % 180 == 0 || exifRotation % 90 == 0)) {
            val matrix = Matrix()
            matrix.postRotate(exifRotation.toFloat())
            val rotated = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true
            )
            bitmap.recycle()
            bitmap = rotated
        }
        return bitmap
    }

    /**
     * Works like decodeSampled, but returns null on a failed decode and then scales the upright
     * bitmap to exactly reqWidth; reqHeight only guides the sample size.
     */
    @JvmStatic
    fun decodeAndFitWidth(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val exifRotation = getExifRotation(path)
        val options = BitmapFactory.Options()
        options.inDensity =
            BaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeFile(path, options) ?: return null

        if (exifRotation != 0 && (exifRotation % 180 == 0 || exifRotation % 90 == 0)) {
            val matrix = Matrix()
            matrix.postRotate(exifRotation.toFloat())
            val rotated = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true
            )
            bitmap.recycle()
            bitmap = rotated
        }
        if (bitmap.getWidth() != reqWidth) {
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                reqWidth,
                bitmap.getHeight() * reqWidth / bitmap.getWidth(),
                true
            )
            bitmap.recycle()
            bitmap = scaled
        }
        return bitmap
    }

    @JvmStatic
    fun decodeFile(path: String): Bitmap? {
        // The compressed file length in bytes becomes the byte budget, so a 3,000,000-byte file
        // allows 750,000 pixels before the heap cap applies.
        return decodeWithMemoryLimit(path, File(path).length())
    }

    @JvmStatic
    fun decodeWithMemoryLimit(path: String, maxBytes: Long): Bitmap? {
        // freeMemory is the unused part of the heap the runtime has already allocated, and half of
        // it is the ceiling. A gc is requested only when that half is below maxBytes, and the
        // value is then read again.
        var freeMemory = java.lang.Runtime.getRuntime().freeMemory() / 2
        if (freeMemory < maxBytes) {
            java.lang.Runtime.getRuntime().gc()
            freeMemory = java.lang.Runtime.getRuntime().freeMemory() / 2
        }
        // The budget passed on is the smaller of maxBytes and the free-memory half.
        return if (freeMemory > maxBytes) decodeWithMaxBytes(path, maxBytes) else decodeWithMaxBytes(
            path,
            freeMemory
        )
    }

    fun getFileExtension(fileUri: String): String? {
        // A string with no dot gives null. Otherwise the text after the last dot is returned with
        // its case kept, so "IMG.JPG" gives "JPG".
        val dotIndex = fileUri.lastIndexOf('.')
        return if (dotIndex != -1) fileUri.substring(dotIndex + 1) else null
    }

    fun getMimeType(fileUri: String): String? {
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(getFileExtension(fileUri))
    }

    suspend fun getImageOptions(
        filePath: String?
    ): BitmapFactory.Options? {
        // The bounds-only decode runs on the IO dispatcher. The returned options carry outWidth,
        // outHeight and outMimeType read from the file header, with no pixels allocated.
        return withContext(Dispatchers.IO) {
            val options =
                BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            options
        }
    }

    fun getRotationDegrees(exifInterface: ExifInterface?): Int {
        if (exifInterface != null) {
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                -1
            )
            // Only the ORIENTATION_ROTATE_* values give a rotation. Mirrored values and a missing
            // tag give 0.
            if (orientation != -1) {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    return 180
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    return 90
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    return 270
                }
            }
        }
        return 0
    }

    fun isVideoFile(path: String?): Boolean {
        if (path == null) {
            return false
        }
        val mimeType = getMimeType(path)
        // A path counts as video only if MimeTypeMap knows its extension and the lowercased
        // extension is in the list below. Locale.US keeps the lowercasing independent of the
        // device locale.
        if (TextUtils.isEmpty(mimeType)) {
            return false
        }
        val extension = getFileExtension(path)!!.lowercase(Locale.US)
        return "mp4" == extension || "3gp" == extension || "3g2" == extension || "3gpp" == extension || "mov" == extension || "avi" == extension || "wmv" == extension || "rm" == extension || "rmvb" == extension
    }

    @JvmStatic
    fun getExifRotation(path: String?): Int {
        var exifInterface: ExifInterface? = null
        if (path == null) {
            return 0
        }
        // Video paths skip EXIF reading and give 0.
        return if (isVideoFile(path)) {
            0
        } else {
            // Any failure while opening the EXIF data is swallowed, leaving exifInterface null,
            // which getRotationDegrees turns into 0.
            try {
                exifInterface = ExifInterface(path)
            } catch (e: Throwable) {
            }
            getRotationDegrees(exifInterface)
        }
    }
}
