package video.faceswap.net.model

import androidx.annotation.Keep

@Keep
class MemberQuota {
    var quotaCount: Int = 0
    var freeUploadCount: Int = 0
    var isValid: Boolean = false

    /**
     * True while the user still has uploads to spend (free or bought); with none left the
     * subscription is offered first, as MainActivity does for quota <= 0.
     */
    fun justForFree(): Boolean = freeUploadCount > 0 || quotaCount > 0
}
