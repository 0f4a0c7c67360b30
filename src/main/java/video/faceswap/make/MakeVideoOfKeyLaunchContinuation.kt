package video.faceswap.make

import com.galberio.module_framework.ext.runSafely
import video.faceswap.net.model.TemplateModel

class MakeVideoOfKeyLaunchContinuation(private val jobId:String,private val path:String,private val  model: TemplateModel) {
    suspend fun invoke(){

        // The record step runs inside runSafely, not directly in the launched coroutine.
        runSafely {
            MakeVideoOfKeyRecordContinuation(jobId,path,model).invoke()
        }
    }
}
