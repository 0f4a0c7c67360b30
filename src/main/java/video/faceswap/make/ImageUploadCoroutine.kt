/*
 * Uploads one image with its template and records the outcome. A multipart body carries the file
 * as the "file" part, plus the material id, VIP flag and user id as form fields.
 * WorksCenter.request sends the body. Success goes to MakeImageResponseHandler. Failure saves a
 * "fail" WorkRecord and posts the error through WorksCenter.postMakeResult.
 */
package video.faceswap.make

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.galberio.module_framework.ext.request
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import video.faceswap.net.model.TemplateModel
import work.WorkRecord
import java.io.File

internal class ImageUploadCoroutine(
    private val path: String, private val model: TemplateModel
) {
    operator fun invoke() {
        // The file is not checked here. OkHttp's asRequestBody reads it only when the body is
        // written during the request.
        val file = File(path)
        val requestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val moduleId =
            MultipartBody.Part.createFormData("moduleId", model.tencentMaterialId)
        val isVip =
            MultipartBody.Part.createFormData("isVip", AnalyticsTracker.isVip().toString())
        val userId =
            MultipartBody.Part.createFormData("userId", UserSession.getUserId())

        val body = MultipartBody.Builder()
            .addFormDataPart("file", file.name, requestBody)
            .addPart(moduleId)
            .addPart(isVip)
            .addPart(userId)
            .build()
        // The request block sends the body through MakeImageRequestContinuation. On error, a
        // throwable without a message is reported as "unknown error".
        WorksCenter.request(
            { MakeImageRequestContinuation(body).invoke() },
            success = { MakeImageResponseHandler(path, model).handleResponse(it) },
            error = {
                // Store the failed job locally before reporting the result
                WorksCenter.viewModelScope.launch {
                    // The failed record's id is the current time in milliseconds as text. It has
                    // an empty third field, status "fail" and 2 as its last value.
                    WorksCenter.repository
                        .insertAll(
                            WorkRecord(
                                System.currentTimeMillis().toString(),
                                System.currentTimeMillis(),
                                "",
                                path,
                                model,
                                "fail",
                                2,
                            )
                        )
                }
                WorksCenter.postMakeResult(
                    path,
                    model.tencentMaterialId,
                    it.message ?: "unknown error"
                )
            }
        )
    }
}
