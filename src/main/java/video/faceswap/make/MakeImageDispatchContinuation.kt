/*
 * Wraps one image-fusion response so its result handling can run as a suspend call. invoke passes
 * the response, source path and template to MakeImageResultContinuation.
 */
package video.faceswap.make

import com.galberio.module_framework.ext.runSafely
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.MakeModel
import video.faceswap.net.model.TemplateModel

class MakeImageDispatchContinuation(private val response:ApiResponse<MakeModel>, private val path:String,private val  model: TemplateModel) {


    suspend fun invoke(){

        // Result handling runs inside runSafely, once for each response.
        runSafely {
           MakeImageResultContinuation(response,path,model).invoke()
        }
    }

}
