package video.galberio.app.upload

import com.galberio.module_framework.ext.runOnMain
import video.galberio.net.model.UploadVideoModel

//删除素材
class DeleteMaterialCoroutine(private val model: UploadVideoModel, private val fragment: UploadFragment, private val position: Int) {
    /**
     * Runs the worker on the main thread, as it shows the loading view, toasts and adapter
     * changes; its request and database call suspend without blocking it.
     */
    suspend fun invokeSuspend() = runOnMain {
        DeleteMaterialWorker(model, fragment, position).invokeSuspend()
    }
}
