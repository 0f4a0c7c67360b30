/*
 * Handles the result of one video upload to object storage, then registers the stored object with
 * the backend as material. A failure reports the client and service error codes and launches
 * cleanup of the upload task. A success launches a coroutine that checks the result's access URL,
 * sends it with the duration, file name, type, size and the model's id to uploadMaterial, and then
 * either reports success and deletes the cached upload record, or saves the UploadVideo with a
 * negative status and reports failure. The callbacks run inside coroutines, so they can fire after
 * the listener method has returned.
 */
package video.galberio.upload

import android.util.Log
import app.api.GalbeRioNetwork
import app.db.DatabaseModule
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import video.galberio.db.model.UploadVideo
import video.galberio.net.model.UploadMaterialRequest
import video.galberio.net.model.UploadVideoModel

/**
 * 文件上传的回调
 */
class CosUploadListener(
    private val video: UploadVideo,
    private val failCallback: (errorCode: Int?, msg: String, localPath: String) -> Unit,
    private val successCallback: (url: String, materialId: Int?, oldMaterialId: Int?) -> Unit,
    private val model: UploadVideoModel,
    private val videoMd5: String,
    private val file: File,
    private val duration: Long,
    private val task: COSXMLUploadTask
) : CosXmlResultListener {
    override fun onFail(
        cosXmlRequest: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {//上传失败回调
        // A missing client exception yields -1, so the callback gets a non-null code even when
        // only the service failed.
        val clientErrorCode = clientException?.errorCode ?: -1
        // The message slot carries the service error code when there is one, otherwise the literal
        // "error!", and no local path is passed.
        failCallback.invoke(clientErrorCode, serviceException?.errorCode ?: "error!", "")
        // Cleanup runs asynchronously, after the fail callback has already been invoked.
        MainScope().launch {
            cleanUpUpload(video, task = task)
        }
        Log.d(CosUploadManager.tag, clientException?.toString() ?: "");
        Log.d(CosUploadManager.tag, serviceException?.toString() ?: "");
    }

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        MainScope().launch {
            val cosPath = result?.accessUrl
            // A null result, a null URL or an empty URL is treated as failure with status -200
            // before any backend call is made.
            if (result == null || cosPath == null || cosPath.isNotEmpty() != true) {
                video.uploadStatus = -200
                DatabaseModule.getCacheDao().insertUploadVideo(video)
                failCallback.invoke(-200, "-200", "");
                return@launch
            }
            try {
                val response = GalbeRioNetwork.api.uploadMaterial(
                    UploadMaterialRequest().apply {
                        videoKey = cosPath
                        duration = this@CosUploadListener.duration
                        fileName = file.name
                        // When getFileType returns null, an empty type is sent.
                        fileType = CosUploadManager.getFileType(file.path) ?: ""
                        fileSize = file.length()
                        materialId = model.id.toString()
                    }
                )
                val data = response.data
                val remoteUrl = data?.content
                // Success needs the flag, a body and a content URL; the returned data id becomes
                // the new material id and the model's id is passed as the old one.
                if (response.isSucces && data != null && remoteUrl != null) {
                    successCallback(remoteUrl, data.id, model.id)
                    // The cache row, matched by MD5 and creation time, is deleted only after the
                    // success callback has run.
                    DatabaseModule.getCacheDao().deleteByFileMd5AndCreateTime(
                        videoMd5,
                        createTime = video.createTime
                    )
                } else {
                    // Stores -100 together with the object URL and gives the caller the file path,
                    // unlike the -200 case, which passes an empty path.
                    video.uploadStatus = -100
                    video.accessUrl = cosPath
                    DatabaseModule.getCacheDao().insertUploadVideo(video)
                    failCallback.invoke(-100, "-100", file.path)
                }
            } catch (e: Throwable) {
                Log.d(CosUploadManager.tag, e.message ?: "")
                // A thrown request stores the same -100 status and object URL as a rejection but
                // reports -300 to the caller.
                video.uploadStatus = -100
                video.accessUrl = cosPath
                DatabaseModule.getCacheDao().insertUploadVideo(video)
                failCallback.invoke(-300, "-300", file.path)
            }
        }
        // Logs right away, so the launched coroutine may not have finished yet.
        Log.d(CosUploadManager.tag, result?.toString() ?: "")
    }

}
