/*
 * Uploads a video as chunk files from a lifecycle-bound service, then asks the server to finalize
 * it. startUpload runs an UploadVideoCoroutine on lifecycleScope. uploadFiles sends the chunks in
 * order and returns how many count as sent. fileFinishUpload checks that count against the chunk
 * list before calling requestFinishUpload. Progress and outcome go out on the default EventBus as
 * an uploadStatus and are also saved through the cache DAO, except on success.
 */
package video.faceswap.upload.service

import org.greenrobot.eventbus.EventBus
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.api.GalbeRioNetwork
import app.db.DatabaseModule
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import video.galberio.db.model.UploadVideo
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.UploadFinishRequest
import video.galberio.net.model.UploadVideoModel
import video.galberio.upload.service.ServiceBinder

class StoreControlService : LifecycleService() {

    /**
     * Keys are prefixed with the class's simple name; callers put the notification and its id into
     * the start Intent under them.
     */
    companion object {
        private val foregroundNotificationIdKey =
            StoreControlService::class.java.simpleName + ".FOREGROUND_SERVICE_NOTIFICATION_ID"

        private val foregroundNotificationKey =
            StoreControlService::class.java.simpleName + ".FOREGROUND_SERVICE_NOTIFICATION"

        fun getNotificationKey(): String {
            return foregroundNotificationKey
        }

        fun getNotificationIdKey(): String {
            return foregroundNotificationIdKey
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy; outside that span onBind returns null.
     */
    private var binder: ServiceBinder? = null
    private val maxRetryCount = 10
    fun clearState() {}

    /**
     * A count below files.size means a chunk failed: model and the saved row get -2 and the server
     * is not called. A successful finish posts the server's model with status 2 and writes
     * nothing; a failed one posts -1 but stores -3.
     */
    suspend fun fileFinishUpload(
        uploadCount: Int,
        files: List<File>,
        id: String,
        md5: String,
        videoPath: String,
        chunks: Int,
        dataBaseUploadVideo: UploadVideo,
        model: UploadVideoModel,
    ) {
        //检测是否都完成了
        if (uploadCount != files.size) {
            //代表没有都完成，直接返回
            EventBus.getDefault().post(model.apply {
                uploadStatus = -2
            })
            DatabaseModule.getCacheDao().insertUploadVideo(dataBaseUploadVideo.apply {
                uploadStatus = -2
            })
            return
        }
        val file = File(videoPath)
        val response = requestFinishUpload(
            id, md5, file, chunks
        )
        if (response.isSucces()) {
            EventBus.getDefault().post(response.data.apply {
                uploadStatus = 2
            })
        } else {
            EventBus.getDefault().post(model.apply {
                uploadStatus = -1
            })
            DatabaseModule.getCacheDao().insertUploadVideo(dataBaseUploadVideo.apply {
                uploadStatus = -3
            })
        }
    }

    /**
     * 调用完成上传完整接口
     */
    suspend fun requestFinishUpload(
        materialId: String, md5: String, file: File, chunks: Int,
    ): ApiResponse<UploadVideoModel> {
        val request = UploadFinishRequest()
        request.materialId = materialId
        request.fileMd5 = md5
        // Splitting on every dot keeps the first and last pieces, so "clip.final.mp4" gives "clip"
        // and "mp4"; a name without a dot gives "clip" for both.
        request.fileName = file.name.split(".").first()
        request.fileType = file.name.split(".").last()
        request.fileSize = chunks.toLong()
        return GalbeRioNetwork.api.finishUpload(request)
    }


    suspend fun uploadChunk(
        chunkIndex: Int,
        chunks: Int,
        file: File,
        fileMd5: String,
    ): ApiResponse<UploadVideoModel> {
        // Each request sends the chunk index and whole-file MD5 as form fields, with the chunk
        // under "file".
        val indexBody = MultipartBody.Part.createFormData("chunkIndex", chunkIndex.toString())
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val md5Body = MultipartBody.Part.createFormData("fileMd5", fileMd5)
        val body = MultipartBody.Builder().addPart(indexBody)
            .addPart(md5Body)
            .addFormDataPart("file", file.name, requestFile).build()
        return GalbeRioNetwork.api.uploadChunk(body)

    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // The "activityToken" extra is copied onto the binder, so each bind replaces the previous
        // token.
        binder?.message = intent.getStringExtra("activityToken")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        binder = ServiceBinder(this)
    }

    override fun onDestroy() {
        Log.e("ServerTag", "onDestroy")
        if (binder != null) {
            binder = null
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // From API 26 on, the notification is passed to startForeground with the id extra (default
        // 1), then stopForeground(true) removes it. START_STICKY lets the system restart with a
        // null intent, which the ?. skips.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = intent?.getParcelableExtra<Notification>(
                foregroundNotificationKey
            )
            if (notification != null) {
                startForeground(
                    intent.getIntExtra(foregroundNotificationIdKey, 1),
                    notification
                )
                stopForeground(true)
            }
        }
        return START_STICKY
    }

    fun startUpload(
        videoPath: String,
        duration: Long,
        chunkIndex: Int = 0,
        templateId: Int = -1,
        tryAgain: Boolean = false,
    ) {
        lifecycleScope.launch {
            UploadVideoCoroutine(videoPath, this@StoreControlService, chunkIndex, duration,templateId)
                .run()
        }
    }

    /**
     * 从 chunkIndex 开始逐个上传分片，返回已完成的分片数
     */
    suspend fun uploadFiles(
        files: List<File>,
        chunkIndex: Int,
        chunks: Int,
        md5: String,
        model: UploadVideoModel,
        dataBaseUploadVideo: UploadVideo,
    ): Int {
        // Chunks below chunkIndex count as sent with no request, keeping a resumed total whole.
        // With five chunks and chunkIndex 2, indexes 0 and 1 add 2; if index 3 fails, 3 is
        // returned and fileFinishUpload sees 3 != 5.
        var sentCount = 0
        files.forEachIndexed { index, chunkFile ->
            if (index < chunkIndex) {
                sentCount++
                return@forEachIndexed
            }
            val response = uploadChunk(
                chunkIndex = index,
                chunks = chunks,
                file = chunkFile,
                fileMd5 = md5
            )
            if (!response.isSucces()) {
                return sentCount
            }

            // A chunk file is deleted only after its upload succeeds, and chunksIndex stores the
            // last finished index for resuming.
            withContext(Dispatchers.IO) {
                chunkFile.delete()
            }
            //需要处理已上传的
            sentCount++
            model.index = index
            EventBus.getDefault().post(model)
            DatabaseModule.getCacheDao().insertUploadVideo(dataBaseUploadVideo.apply {
                uploadStatus = 1
                chunksIndex = index
            })
        }
        return sentCount
    }

    /**
     * 获取文件的 MIME 类型
     */
    fun getMimeType(file: File): String {
        // If the file URI yields no extension, or MimeTypeMap knows none for it, the result stays
        // "video/mp4".
        var type = "video/mp4"
        val uri = Uri.fromFile(file)
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        if (!TextUtils.isEmpty(fileExtension)) {
            type =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: "video/mp4"
        }
        return type
    }

}
