/*
 * Starts a video fusion by template key. It picks an endpoint from materialSettings and posts the
 * fusion parameters. When the response is successful and carries a valid job id, it launches
 * MakeVideoOfKeyLaunchContinuation in WorksCenter's scope. Every other outcome, including a thrown
 * request error, is reported through WorksCenter.postMakeResult with the template's material id.
 */
package video.faceswap.make

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.api.GalbeRioNetwork
import com.galberio.module_framework.ext.isValid
import com.galberio.module_framework.util.LocaleUtils
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import video.faceswap.messaging.MessagingManager
import video.faceswap.net.model.TemplateModel

class MakeVideoOfKeyContinuation(private val  model: TemplateModel,private val path:String) {

    suspend fun invoke(){
        // Only materialSettings 4 selects video_fusion_by_key; every other value uses the tx_
        // endpoint.
        val api = if (model.materialSettings == 4)  "api/fusion/video_fusion_by_key" else "api/fusion/tx_video_fusion_by_key"

        runCatching {
            GalbeRioNetwork.api.postFusionParams(
                api,
                moduleId =model.tencentMaterialId,
                userId = UserSession.getUserId(),
                quota = if (model.materialSettings == 4) {
                    // With materialSettings 4, free users send quota 0 and other users send
                    // needUploads; all other settings send a null quota.
                    if (AnalyticsTracker.isFreeUser())
                        0
                    else
                        model.needUploads
                } else
                    null,
                key = model.imageKey,
                deviceToken = MessagingManager.getDeviceToken(),
                pushOrigin = "1",
                countryCode = LocaleUtils.getCountry()
            )
        }.onSuccess { response ->

            val data  = response.data

            // A null jobId is replaced by the current time in milliseconds, so jid is never null
            // when it reaches isValid.
            val jid = data?.jobId?:System.currentTimeMillis().toString()

            // An unsuccessful response and an invalid jid both report response.message instead of
            // starting the job.
            if (response.isSucces){
                if (jid.isValid())
                    WorksCenter.viewModelScope.launch {
                        MakeVideoOfKeyLaunchContinuation(jid,path,model).invoke()
                    }
                else{
                    WorksCenter.postMakeResult(path,model.tencentMaterialId,response.message)
                }

            } else{
                WorksCenter.postMakeResult(path,model.tencentMaterialId, response.message)
            }

        }.onFailure { ex ->
            WorksCenter.postMakeResult(path,model.tencentMaterialId,ex.message?:"unknown error")
        }
    }
}
