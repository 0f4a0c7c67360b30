package video.galberio.db.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per image file: whether a face and a body were found in it, and its size.
 */
@Keep
@Entity
class FaceBodyPhoto(
    @PrimaryKey
    val filePath: String,
    val fileUpdateTime: Long,
    val dbUpdateTime: Long,
    val haveFace: Boolean,
    val haveBody: Boolean,
    val width: Int,
    val height: Int
)
