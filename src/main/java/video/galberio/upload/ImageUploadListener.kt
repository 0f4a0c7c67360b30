/*
 * Completes a suspended image upload. A failed transfer resumes the continuation with an
 * exception. A successful transfer first runs a moderation check on the object key in a main-scope
 * coroutine and deletes the local file once a response or error is in hand. Only a "Pass"
 * suggestion resumes with an ImageUploadData holding the path and access URL; every other outcome
 * resumes with the localized review-failed message.
 */
package video.galberio.upload

import app.api.GalbeRioNetwork
import com.galberio.module_framework.base.BaseApplication
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import video.galberio.app.R
import video.galberio.net.model.ImageCheckRequest

/**
 * 文件上传的回调
 */
class ImageUploadListener(
    private val cosPath: String,
    private val cont: CancellableContinuation<CosUploadManager.ImageUploadData>,
    private val file: File
) : CosXmlResultListener {
    override fun onFail(
        cosXmlRequest: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // The transfer exceptions are not inspected, so the caller sees only a generic message.
        cont.resumeWithException(Throwable("upload fail"))
    }

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        MainScope().launch {
            // runCatching catches every throwable from the request, including cancellation, and
            // those cases go to the isFailure branch.
            val moderation = runCatching {
                GalbeRioNetwork.api.imageModerationByKey(ImageCheckRequest(cosPath))
            }
            if (moderation.isSuccess) {
                val response = moderation.getOrThrow()
                runCatching { file.delete() }
                if (response.isSucces && response.data.suggestion == "Pass") {// 审核通过
                    cont.resume(CosUploadManager.ImageUploadData(cosPath, result?.accessUrl))
                } else {
                    cont.resumeWithException(Throwable(BaseApplication.getInstance().getString(R.string.str_avatar_review_failed)))
                }
            }
            if (moderation.isFailure) {
                runCatching { file.delete() }
                cont.resumeWithException(Throwable(BaseApplication.getInstance().getString(R.string.str_avatar_review_failed)))
            }
        }
    }

}
