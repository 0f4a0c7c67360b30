/*
 * Holds the app configuration's integer status, which starts at 0.
 */
package video.faceswap.net.model

import androidx.annotation.Keep

@Keep
class AppConfigModel {
    var status: Int = 0
}
