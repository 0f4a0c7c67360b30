package video.galberio.upload

import android.content.Context
import app.db.DatabaseModule
import app.model.Bucket
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import video.galberio.db.model.UploadVideo
import video.galberio.net.model.UploadVideoModel

/**
 * Uploads files to the COS bucket that api/material/bucket names (set by MainActivity).
 */
object CosUploadManager {
    const val tag = "CosUploadManager"

    var cosConfig = Bucket()
        private set

    fun setBucket(bucket: Bucket) {
        cosConfig = bucket
    }

    // "mp4" for "/a/b.mp4"; null without an extension.
    fun getFileType(path: String): String? = File(path).extension.ifEmpty { null }

    class ImageUploadData(val cosPath: String, val accessUrl: String?)

    private fun transferManager(context: Context) = TransferManager(
        CosXmlService(context, ServiceConfigProvider(), ShortTimeCredentialProvider("", "", 300)),
        TransferConfigProvider()
    )

    /**
     * Uploads the photo, then has it checked (ImageUploadListener); resumes with its key once it passes.
     */
    suspend fun uploadImage(context: Context, file: File): ImageUploadData {
        val cosPath = "image/${System.currentTimeMillis()}_${file.name}"
        return suspendCancellableCoroutine { cont ->
            transferManager(context).upload(cosConfig.bucket, cosPath, file.path, null)
                .setCosXmlResultListener(ImageUploadListener(cosPath, cont, file))
        }
    }

    /**
     * Uploads the video, resuming the upload uploadId names if given. The record is kept with
     * status 3 while it runs (with the task's upload id, so a later retry resumes it);
     * CosUploadListener registers the material and reports success or failure.
     */
    suspend fun startUpload(
        context: Context,
        model: UploadVideoModel,
        file: File,
        duration: Long,
        md5: String,
        onProgress: (Long, Long) -> Unit,
        onFail: (Int?, String, String) -> Unit,
        onSuccess: (String, Int?, Int?) -> Unit,
        uploadId: String?
    ) {
        val task = transferManager(context).upload(
            cosConfig.bucket, "video/$md5.${getFileType(file.path) ?: "mp4"}", file.path, uploadId?.ifEmpty { null }
        )
        val video = UploadVideo(
            fileMd5 = md5, videoPath = file.path, id = model.id ?: 0, name = model.name ?: file.name,
            fileType = getFileType(file.path) ?: "", createTime = model.createTime, duration = duration,
            uploadStatus = 3, uploadId = task.uploadId
        )
        model.uploadId = task.uploadId
        DatabaseModule.getCacheDao().insertUploadVideo(video)
        task.setCosXmlProgressListener { complete, target -> onProgress(complete, target) }
        task.setCosXmlResultListener(CosUploadListener(video, onFail, onSuccess, model, md5, file, duration, task))
    }
}

/**
 * After a failed upload: the record stays as failed (-200) with the task's upload id, for a retry.
 */
suspend fun cleanUpUpload(video: UploadVideo, task: COSXMLUploadTask) {
    video.uploadStatus = -200
    video.uploadId = task.uploadId
    DatabaseModule.getCacheDao().insertUploadVideo(video)
}
