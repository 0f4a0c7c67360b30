/*
 * Delete-dialog confirm callback that passes the model and its list position to deleteVideo.
 */
package video.galberio.app.upload

import video.galberio.net.model.UploadVideoModel

class DeleteVideoAction(private val fragment: UploadFragment, private val model: UploadVideoModel, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        fragment.deleteVideo(model, position)
    }
}
