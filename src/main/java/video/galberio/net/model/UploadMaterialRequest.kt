/*
 * Material upload details: key, name, type, id, duration and size, all defaulting to empty or
 * zero.
 */
package video.galberio.net.model

import androidx.annotation.Keep

@Keep
class UploadMaterialRequest {
    var videoKey: String = ""
    var fileName: String = ""
    var fileType: String = ""
    var materialId: String = ""
    var duration: Long = 0L
    var fileSize: Long = 0L
}
