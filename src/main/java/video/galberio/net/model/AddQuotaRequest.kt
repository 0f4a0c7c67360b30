/*
 * Request body with a quota amount, user id and operation type.
 */
package video.galberio.net.model

import androidx.annotation.Keep

@Keep
class AddQuotaRequest {
    var quota: Int = 0
    var userId: String = ""
    var operationType: Int = 0
}
