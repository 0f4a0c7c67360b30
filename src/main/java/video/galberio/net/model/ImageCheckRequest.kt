/*
 * Request body holding the cosPath of one image to check.
 */
package video.galberio.net.model

import androidx.annotation.Keep

@Keep
class ImageCheckRequest(val cosPath: String)
