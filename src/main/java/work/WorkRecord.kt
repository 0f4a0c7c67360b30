package work

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import video.faceswap.net.model.TemplateModel

/**
 * One make job. status is "processing", "success" or "fail"; mediaType 1 = video, 2 = image;
 * the template is stored as JSON.
 */
@Keep
@Entity(tableName = "works")
@TypeConverters(TemplateModelConverter::class)
class WorkRecord(
    @PrimaryKey
    var jobId: String,
    @ColumnInfo(name = "createdTime")
    var createTime: Long,
    var resultImage: String,
    var sourceImage: String,
    var templateModel: TemplateModel,
    var status: String,
    var mediaType: Int,
    var imageKey: String? = null
)
