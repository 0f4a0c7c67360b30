/*
 * Lets a non-suspending caller start the suspend result chain. handleResponse launches a coroutine
 * in WorksCenter's viewModelScope and returns without waiting for the response to be handled.
 */
package video.faceswap.make

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.MakeModel
import video.faceswap.net.model.TemplateModel

class MakeImageResponseHandler(private val path:String,private val  model: TemplateModel) {


    fun handleResponse(response:ApiResponse<MakeModel>){
        WorksCenter.viewModelScope.launch {
            MakeImageDispatchContinuation(response,path,model).invoke()
        }
    }
}
