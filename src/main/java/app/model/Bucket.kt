package app.model

import androidx.annotation.Keep

/**
 * COS bucket the uploads go to, as api/material/bucket returns it.
 */
@Keep
data class Bucket(
    var bucket: String = "",
    var region: String = "",
    var endpointSuffix: String = ""
)
