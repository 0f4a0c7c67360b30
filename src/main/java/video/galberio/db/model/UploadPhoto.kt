/*
 * Room entity, also Parcelable, for a photo uploaded to the cloud, keyed by cloudUrl so there is
 * one row per URL; checkResult, lastCheckValidTime and dbUpdateTime can be changed, and all time
 * fields default to epoch seconds at construction.
 */
package video.galberio.db.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@Entity(tableName = "uploadPhoto")
data class UploadPhoto(
    /**
     * 云端URL
     */
    @PrimaryKey
    val cloudUrl: String,
    val userId: String,
    val originFilPath: String?,
    val processFilPath: String?,
    /**
     * 源照面孔标识
     */
    val faceIndex: Int,
    var checkResult: Int,
    /**
     * 上次检测有效性的时间
     */
    var lastCheckValidTime: Long = System.currentTimeMillis() / 1000,
    val createTime: Long = System.currentTimeMillis() / 1000,
    // update time
    var dbUpdateTime: Long = System.currentTimeMillis() / 1000
) : Parcelable
