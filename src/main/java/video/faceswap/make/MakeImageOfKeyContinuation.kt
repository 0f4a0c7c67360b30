/*
 * Requests an image fusion by template key and routes the outcome. A returned response goes to
 * MakeImageResultLauncher in WorksCenter's scope. A thrown error is recorded and also posted as a
 * failed make result.
 */
package video.faceswap.make

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.api.GalbeRioNetwork
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import video.faceswap.net.model.TemplateModel

class MakeImageOfKeyContinuation(private val  model: TemplateModel,private val path:String) {


   suspend fun invoke(){
       // runCatching catches anything the call throws, so every returned response reaches
       // onSuccess, even an unsuccessful one.
       runCatching {
           GalbeRioNetwork.api.imageFusionByKey(
               moduleId =model.tencentMaterialId,
               userId = UserSession.getUserId(),
               key = model.imageKey,
               isVip= AnalyticsTracker.isVip().toString()


           )
       }.onSuccess { response ->

           WorksCenter.viewModelScope.launch {
               MakeImageResultLauncher.launch(response,path,model)
           }

       }.onFailure { ex ->

           WorksCenter.viewModelScope.launch {
               MakeImageFailureRecorder.record(path,model)
           }

           // A null exception message is posted as "unknown error".
           WorksCenter.postMakeResult(path,model.tencentMaterialId,ex.message?:"unknown error")
       }
   }
}
