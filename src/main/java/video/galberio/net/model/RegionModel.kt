/*
 * Region entry with a numeric id and country name; the defaults are 0 and empty.
 */
package video.galberio.net.model

import androidx.annotation.Keep

@Keep
class RegionModel {
    var id: Int = 0
    var country: String = ""
}
