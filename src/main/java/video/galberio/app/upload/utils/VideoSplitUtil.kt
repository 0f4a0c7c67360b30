/*
 * Hashes files to MD5 hex and cuts a file into numbered pieces, both on the IO dispatcher. split
 * names each piece by inserting _1, _2 and so on before the extension through stripExtension and
 * getExtension, so the path needs a dot. Each piece is filled in 1024-byte reads until it passes
 * the target size.
 */
package video.galberio.app.upload.utils

import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoSplitUtil {
    suspend fun calculateMD5(filePath: String): String {
        return withContext(Dispatchers.IO) {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(filePath).use { fis ->
                val buffer = ByteArray(8192)
                var len: Int
                while ((fis.read(buffer).also { len = it }) != -1) {
                    digest.update(buffer, 0, len)
                }
            }
            val md5Bytes = digest.digest()
            val hexValue = StringBuilder()
            for (i in md5Bytes.indices) {
                // Masking turns a signed byte like -1 into 255, and with the zero pad each byte
                // gives two lowercase hex digits, 32 in all.
                val b = 0xFF and md5Bytes[i].toInt()
                if (b < 0x10) hexValue.append('0')
                hexValue.append(Integer.toHexString(b))
            }
            hexValue.toString()
        }
    }

    private fun stripExtension(path: String): String {
        return path.substring(0, path.lastIndexOf(getExtension(path)))
    }

    private fun getExtension(path: String): String {
        return path.substring(path.lastIndexOf("."), path.length)
    }

    suspend fun split(filePath: String, num: Int): List<File> = withContext(Dispatchers.IO) {
        val f = File(filePath)
        // Integer division; a num of zero throws here, before the try.
        val maxChunkSize = f.length() / num
        var chunkSize = -1
        val byteArray = ByteArray(1024)
        var i = 0
        val ret = ArrayList<File>()
        var raf: RandomAccessFile? = null
        var fos: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(f, "r")
            while (i < num) {
                val chunkFileName = stripExtension(filePath) + "_" + (i + 1) + getExtension(filePath)
                val file = File(chunkFileName)
                fos = RandomAccessFile(file, "rw")
                while (raf.read(byteArray).also { chunkSize = it } != -1) {
                    fos.write(byteArray, 0, chunkSize)
                    // A piece stops only after it exceeds maxChunkSize, so it can run up to 1024
                    // bytes over. For example, 10,000 bytes with num 3 gives a target of 3333 and
                    // pieces of 4096, 4096 and 1808. Once input is exhausted, any remaining pieces
                    // are left empty.
                    if (fos.length() > maxChunkSize) {
                        break
                    }
                }
                ret.add(file)
                fos.close()
                i++
            }
            raf.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            // Closed also when a read or write throws; closing a closed file does nothing.
            fos?.close()
            raf?.close()
        }
        return@withContext ret
    }
}
