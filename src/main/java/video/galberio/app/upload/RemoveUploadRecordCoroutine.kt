/*
 * Deletes the cached upload record matched by the model's file MD5 and creation time only.
 */
package video.galberio.app.upload

import app.db.DatabaseModule
import video.galberio.net.model.UploadVideoModel

class RemoveUploadRecordCoroutine(private val model: UploadVideoModel) {
    suspend fun invokeSuspend() {
        DatabaseModule.getCacheDao().deleteByFileMd5AndCreateTime(model.fileMd5, model.createTime)
    }
}
