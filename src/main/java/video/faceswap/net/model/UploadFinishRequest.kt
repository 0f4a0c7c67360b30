/*
 * Describes a finished upload by material id, file digest, name, type and size.
 */
package video.faceswap.net.model

import androidx.annotation.Keep

@Keep
class UploadFinishRequest {
    var materialId: String = ""
    var fileMd5: String = ""
    var fileName: String = ""
    var fileType: String = ""
    var fileSize: Long = 0L
}
