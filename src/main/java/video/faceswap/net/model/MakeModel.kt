/*
 * Make response holding a request id and fused image, both nullable.
 */
package video.faceswap.net.model

import androidx.annotation.Keep

@Keep
class MakeModel {
    var requestId: String? = null
    var fusedImage: String? = null
}
