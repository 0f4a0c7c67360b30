/*
 * Room entity, also Parcelable, for a photo chosen for a face slot; faceIndex is the primary key,
 * so each slot holds one row, and createTime defaults to epoch seconds.
 */
package video.galberio.db.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galberio.module_framework.ext.isValid
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
@Keep
@Entity(tableName = "faceSelectPhoto")
data class FaceSelectPhoto(
    /**
     * userId
     */
    val userId: String,
    /**
     * 处理后的
     */
    val processFilPath: String?,
    /**
     * 云端的数据
     */
    val cloudUrl: String,
    val imageType: Int,
    /**
     * 面孔序号，主键
     */
    @PrimaryKey
    val faceIndex: Int,
    val createTime: Long = System.currentTimeMillis() / 1000
) : Parcelable {

    /**
     * 本地处理后的文件存在时优先使用，否则使用云端地址
     */
    val image: String
        get() = if (processFilPath.isValid() && File(processFilPath!!).exists()) {
            // Chosen only when isValid() accepts the path and the file still exists on disk.
            processFilPath
        } else {
            cloudUrl
        }
}
