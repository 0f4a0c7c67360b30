/*
 * Records a failed image make as a new work record with status "fail".
 */
package video.faceswap.make

import video.faceswap.net.model.TemplateModel
import work.WorkRecord

object MakeImageFailureRecorder {

    suspend fun record(path : String,model : TemplateModel) {
        WorksCenter.repository.let {
            // The current time serves as the id, and the image field, where the saver puts the
            // fused image, stays empty.
            val newRecord = WorkRecord(System.currentTimeMillis().toString(), System.currentTimeMillis(),"",path,model,
                "fail",2)
            it.insertAll(newRecord)
        }
    }

}
