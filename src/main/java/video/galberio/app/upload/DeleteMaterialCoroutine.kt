package video.galberio.app.upload

import com.galberio.module_framework.ext.runInDatabase
import video.galberio.net.model.UploadVideoModel

//删除素材
class DeleteMaterialCoroutine(private val model: UploadVideoModel, private val fragment: UploadFragment, private val position: Int) {
    /**
     * Runs the worker inside runInDatabase; the worker itself switches no context.
     */
    suspend fun invokeSuspend() = runInDatabase {
        DeleteMaterialWorker(model, fragment, position).invokeSuspend()
    }
}
