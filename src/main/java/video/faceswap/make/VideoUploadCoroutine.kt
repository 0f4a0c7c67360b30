/*
 * Uploads a video with its template to one of two fusion endpoints. When the server accepts the
 * job and the job id passes isValid, it stores a "processing" WorkRecord and starts the work. The
 * multipart body adds quota, device token, push origin and country code to the image upload's
 * fields. A rejection, an invalid job id or a request error instead ends in
 * WorksCenter.postMakeResult with a message.
 */
package video.faceswap.make

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.api.GalbeRioNetwork
import com.galberio.module_framework.ext.isValid
import com.galberio.module_framework.ext.request
import com.galberio.module_framework.ext.runInDatabase
import com.galberio.module_framework.util.LocaleUtils
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import video.faceswap.messaging.MessagingManager
import video.faceswap.net.model.TemplateModel
import work.WorkRecord
import java.io.File

internal class VideoUploadCoroutine(
    private val path: String, private val model: TemplateModel
) {
    operator fun invoke() {
        val file = File(path)
        val requestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val moduleId =
            MultipartBody.Part.createFormData("moduleId", model.tencentMaterialId)
        val isVip =
            MultipartBody.Part.createFormData("isVip", AnalyticsTracker.isVip().toString())
        val userId =
            MultipartBody.Part.createFormData("userId", UserSession.getUserId())
        // quota is the template's needUploads count sent as text.
        val quota =
            MultipartBody.Part.createFormData("quota", model.needUploads.toString())
        // The device token is read from MessagingManager at call time, and pushOrigin is always
        // sent as "1".
        val deviceToken = MultipartBody.Part.createFormData("deviceToken", MessagingManager.getDeviceToken())
        val pushOrigin = MultipartBody.Part.createFormData("pushOrigin", 1.toString())
        val country_code = MultipartBody.Part.createFormData("countryCode", LocaleUtils.getCountry())
        val body = MultipartBody.Builder()
            .addFormDataPart("file", file.name, requestBody)
            .addPart(moduleId)
            .addPart(isVip)
            .addPart(userId)
            .addPart(quota)
            .addPart(deviceToken)
            .addPart(pushOrigin)
            .addPart(country_code)
            .build()
        // Material setting 4 goes to the videoFusion endpoint, all others to txVideoFusion
        val url =
            if (model.materialSettings == 4) "api/fusion/videoFusion" else "api/fusion/txVideoFusion"
        WorksCenter.request({
            // For example, materialSettings 4 posts to api/fusion/videoFusion, while 3 posts to
            // api/fusion/txVideoFusion.
            GalbeRioNetwork.api.postFusionBody(url, body)
        }, success = {
            val jobId = it.data?.jobId ?: System.currentTimeMillis().toString()
            if (it.isSucces()) {
                // jobId falls back to the current time in milliseconds when the response has no
                // data or job id, so isValid checks that value rather than null.
                if (jobId.isValid()) {
                    insertProcessingWork(jobId)
                } else {
                    WorksCenter.postMakeResult(
                        path, model.tencentMaterialId, it.message
                    )
                }
            } else {
                // An unsuccessful response posts the server's message unchanged.
                WorksCenter.postMakeResult(path, model.tencentMaterialId, it.message)
            }
        }, error = {
            WorksCenter.postMakeResult(
                path, model.tencentMaterialId, it.message ?: "unknown error"
            )
        })
    }
    /**
     * Records the job under the server's job id with status "processing" and 1 as its last value,
     * then starts and refreshes work in the same database block.
     */
    private fun insertProcessingWork(jobId: String) {
        // apply lets viewModelScope, repository, startWork and refreshWorks resolve on
        // WorksCenter.
        WorksCenter.apply {
            viewModelScope.launch {
                // The record is inserted before startWork and refreshWorks run in this
                // coroutine, so the refreshed list already holds the new job.
                runInDatabase {
                    repository.insertAll(
                        WorkRecord(
                            jobId,
                            System.currentTimeMillis(),
                            "",
                            path,
                            model,
                            "processing",
                            1
                        )
                    )
                    // startWork receives the same materialSettings value that picked the endpoint.
                    startWork(jobId, model.materialSettings)
                    refreshWorks()
                }
            }
        }
    }
}
