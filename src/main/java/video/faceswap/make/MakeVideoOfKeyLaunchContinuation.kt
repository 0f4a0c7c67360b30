package video.faceswap.make

import com.galberio.module_framework.ext.runCatchingSuspend
import video.faceswap.net.model.TemplateModel

class MakeVideoOfKeyLaunchContinuation(private val jobId:String,private val path:String,private val  model: TemplateModel) {
    suspend fun invoke(){

        // The record step runs inside runCatchingSuspend, not directly in the launched coroutine.
        runCatchingSuspend {
            MakeVideoOfKeyRecordContinuation(jobId,path,model).invoke()
        }
    }
}
