package video.faceswap.net.model

import androidx.annotation.Keep

/**
 * suggestion "Pass" approves the image.
 */
@Keep
class ImageModerationModel {
    var suggestion: String = ""
}
