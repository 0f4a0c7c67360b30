package video.galberio.net.model

import androidx.annotation.Keep

/**
 * operationType 0 = used, 1 = bought, 2 = yearly, 3 = weekly; operationTime in milliseconds.
 */
@Keep
class RechargeHistoryModel {
    var operationType: Int = 0
    var quotaCount: Int = 0
    var operationTime: Long = 0L
}
