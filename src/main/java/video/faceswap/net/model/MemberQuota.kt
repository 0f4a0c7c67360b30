package video.faceswap.net.model

import analytics.AnalyticsTracker
import androidx.annotation.Keep

@Keep
class MemberQuota {
    var quotaCount: Int = 0
    var freeUploadCount: Int = 0
    var isValid: Boolean = false

    /**
     * True while the user still has uploads to spend (free or bought) or is pro; with none left a
     * non-pro user is offered the subscription first, as MainActivity does for quota <= 0, a pro
     * user the upload packs.
     */
    fun justForFree(): Boolean = freeUploadCount > 0 || quotaCount > 0 || AnalyticsTracker.isVip()
}
