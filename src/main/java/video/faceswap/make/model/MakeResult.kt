package video.faceswap.make.model

/**
 * The outcome of one make job, matched by the screens on oriFilePath + tencentMaterialId.
 */
class MakeResult(
    val success: Boolean,
    val jobId: String,
    val oriFilePath: String,
    val tencentMaterialId: String,
    val message: String
)
