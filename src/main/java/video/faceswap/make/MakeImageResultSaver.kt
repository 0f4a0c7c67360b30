/*
 * Turns an image make response into a stored work record, reports completion to analytics, and
 * posts a MakeResult to WorksCenter.makeResultLiveData for observers.
 */
package video.faceswap.make

import analytics.AnalyticsTracker
import video.faceswap.make.model.MakeResult
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.MakeModel
import video.faceswap.net.model.TemplateModel
import work.WorkRecord

object MakeImageResultSaver {

    suspend fun save(
        response: ApiResponse<MakeModel>,
        path: String,
        model: TemplateModel
    ) {
        WorksCenter.repository.let {
            // When the response has no data, the current time becomes the id and the image stays
            // empty; the status follows isSucces.
            val newRecord = WorkRecord(response.data?.requestId ?: System.currentTimeMillis().toString(), System.currentTimeMillis(),response.data?.fusedImage ?: "",path,model, if(response.isSucces()) "success" else  "fail",2)

            it.insertAll(newRecord)
            AnalyticsTracker.onMakeFinished()


            val makeResult = MakeResult(response.isSucces(),
                response.data?.requestId ?: "",
                path,
                model.tencentMaterialId,
                response.message)

            WorksCenter.makeResultLiveData.postValue(makeResult)
        }
    }

}
