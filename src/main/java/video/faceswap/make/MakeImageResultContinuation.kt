/*
 * Turns an image-fusion response into a stored work record. It then notifies analytics and posts a
 * MakeResult to WorksCenter's LiveData, in that order.
 */
package video.faceswap.make

import video.faceswap.make.model.MakeResult
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.MakeModel
import video.faceswap.net.model.TemplateModel
import work.WorkRecord
import analytics.AnalyticsTracker

class MakeImageResultContinuation(private val response:ApiResponse<MakeModel>, private val path:String,private val  model: TemplateModel) {





    suspend fun invoke(){

        val data = response.data
        // When data or its requestId is null, the current time in milliseconds becomes the job id,
        // so a record is still stored.
        val jobId = data?.requestId ?: System.currentTimeMillis().toString()
        val fusedImage = data?.fusedImage ?: ""
        val status = if (response.isSucces) "success" else "fail"
        // Failed responses are stored too, with status "fail" and an empty result image when data
        // is null. mediaType is 2 here, while the video-by-key record uses 1.
        val record = WorkRecord(
            jobId = jobId,
            createTime = System.currentTimeMillis(),
            resultImage = fusedImage,
            sourceImage = path,
            templateModel = model,
            status = status,
            mediaType = 2

        )

        WorksCenter.repository.insertAll(record)

        AnalyticsTracker.onMakeFinished()

        // Unlike the record's jobId, the posted id has no time fallback and is empty when
        // requestId is null.
        val result = MakeResult(response.isSucces,  data?.requestId ?:  "", path, model.tencentMaterialId, response.message)

        // Observers get this result only after insertAll has returned.
        WorksCenter.makeResultLiveData.postValue(result)

    }

}
