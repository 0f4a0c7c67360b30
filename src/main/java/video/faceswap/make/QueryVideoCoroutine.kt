/*
 * Polls the video fusion status of one job until the job leaves the running state or the request
 * fails, then writes the outcome onto the stored work with that job id. The status endpoint
 * depends on materialSettings. Success needs a successful response, job status 7 and a valid video
 * URL. The record update, the analytics event and the MakeResult posted to
 * WorksCenter.makeResultLiveData happen only if a work with that job id exists.
 */
package video.faceswap.make

import analytics.AnalyticsTracker
import app.api.GalbeRioNetwork
import com.galberio.module_framework.ext.isValid
import kotlinx.coroutines.delay
import video.faceswap.make.model.MakeResult
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.VideoMakeModel

object QueryVideoCoroutine {

    suspend fun query(materialSettings : Int,jobId : String) {
        var videoFusionResult : ApiResponse<VideoMakeModel>? = null

        // Polls every 2 s while the job has no data yet or is still running (status 3)
        while(true){
            delay(2000)

            val responsePath = if(materialSettings == 4){
                "api/fusion/getVideoFusionResult"
            }else
                "api/fusion/getTxVideoFusionResult"

            // A thrown exception becomes null, which ends polling through the else branch and
            // counts as failure.
            videoFusionResult = try{ GalbeRioNetwork.api.getVideoMakeStatus(responsePath, jobId)}catch(e : Throwable){ null}
            if(videoFusionResult?.isSucces() == true)
                videoFusionResult?.data?.let {
                    // Any status other than 3 ends polling, but only 7 later counts as success.
                    if(it.jobStatusCode != 3)
                        break
                }
            else
                break
        }

        var success = videoFusionResult?.isSucces() == true && videoFusionResult?.data?.jobStatusCode == 7 &&  videoFusionResult?.data?.videoFaceFusionOutput?.videoUrl.isValid()

        WorksCenter.repository.let { repository->
            repository.getWorkByJobId(jobId)?.also { worksEntity->
                worksEntity.resultImage = videoFusionResult?.data?.videoFaceFusionOutput?.videoUrl ?: ""
                worksEntity.status = if(success) "success" else  "fail"

                repository.update(worksEntity)
                AnalyticsTracker.onMakeFinished()


                val makeResult = MakeResult(success,
                    worksEntity.jobId,
                    worksEntity.sourceImage,
                    worksEntity.templateModel.tencentMaterialId,
                    videoFusionResult?.message ?: "")

                WorksCenter.makeResultLiveData.postValue(makeResult)
            }
        }
    }

}
