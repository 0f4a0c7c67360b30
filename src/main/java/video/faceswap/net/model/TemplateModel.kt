package video.faceswap.net.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A template (or an uploaded video used as one). materialType 1 = video, 2 = image;
 * materialSettings 1 free, 2 pro, 3 ad, 4 user upload.
 */
@Keep
class TemplateModel : Serializable {
    var id: Int? = null
    var tencentMaterialId: String = ""
    var materialName: String = ""
    var materialType: Int = 0
    var materialSettings: Int = 0
    var duration: Long = 0L
    var fileType: String? = null
    var previewMaterialPath: String = ""
    var coverImagePath: String = ""
    var needUploads: Int = 0
    var imageKey: String? = null
}
