/*
 * Carries no fields; the @Keep annotation preserves the class when shrinking.
 */
package video.faceswap.net.model

import androidx.annotation.Keep

@Keep
class UploadImage
