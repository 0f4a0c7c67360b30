/*
 * Room entity for the "uploadVideo" table, keyed by fileMd5, holding a video file's chunked upload
 * state and progress. It is Parcelable through @Parcelize, and uploadStatus is @Volatile so a
 * write on one thread is visible to readers on others.
 */
package video.galberio.db.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * rows with equal fileMd5 map to one entry.
 */
@Keep
@Parcelize
@Entity(tableName = "uploadVideo")
data class UploadVideo(
    @PrimaryKey var fileMd5: String = "",
    var videoPath: String = "",
    var id: Int = 0,
    var name: String = "",                  //文件名
    var fileType: String = "",              //文件类型
    var createTime: Long = 0L,              //创建时间
    var duration: Long = 0,                 //时长
    var chunksIndex: Int = 0,               //第几片
    var chunks: Int = 0,                    //总片数
    @Volatile var uploadStatus: Int = 0,
    var uploadId: String = "",              //任务ID
    var accessUrl: String = "",
    var progress: Long = 0L,                //进度
) : Parcelable
