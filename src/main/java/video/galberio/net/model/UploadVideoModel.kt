package video.galberio.net.model

import androidx.annotation.Keep

/**
 * An uploaded video as the server lists it, also used for local uploads in progress. status 4 =
 * done on the server, 0 = under review, 3 = uploading, negative = failed. Two models are equal
 * when their fileMd5 is, so a fresh server copy finds the listed item whatever its status.
 */
@Keep
class UploadVideoModel {
    var id: Int? = null
    var fileMd5: String = ""
    var videoPath: String? = null
    var name: String? = null
    var fileType: String? = null
    var content: String? = null
    var createTime: Long = 0L
    var duration: Long = 0L
    var uploadId: String = ""
    var status: Int = 0
    var progress: Int = 0
    var uploadStatus: Int = 0
    var index: Int = 0

    override fun equals(other: Any?): Boolean = other is UploadVideoModel && other.fileMd5 == fileMd5

    override fun hashCode(): Int = fileMd5.hashCode()
}
