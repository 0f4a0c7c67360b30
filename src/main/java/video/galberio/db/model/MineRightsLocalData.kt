/*
 * Holds one rights entry for display; availableCount can be written from outside, while the other
 * fields can only be changed inside the class.
 */
package video.galberio.db.model

import androidx.annotation.Keep

@Keep
class MineRightsLocalData {
    var availableCount: Int = 0

    var icon: Int = 0
        private set

    /**
     * 权益名称
     */
    var rightsName: String = ""
        private set

    /**
     * [RightsType]
     */
    var rightsType: RightsType = RightsType.ADS
        private set

    /**
     * 权益描述
     */
    var rightsDescription: String = ""
        private set

    fun setRightsNameAndDescription(rightsType: RightsType) {
    }
}
