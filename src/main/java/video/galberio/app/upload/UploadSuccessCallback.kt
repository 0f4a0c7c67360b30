package video.galberio.app.upload

import video.galberio.net.model.UploadVideoModel

class UploadSuccessCallback(private val model: UploadVideoModel, private val fragment: UploadFragment) : (Long, Long) -> Unit {
    /**
     * Progress of the COS upload: bytes sent of the total, shown as a percentage on the item.
     */
    override fun invoke(complete: Long, target: Long) {
        model.progress = if (target > 0) (complete * 100 / target).toInt() else 0
        fragment.updateVideoItem(model)
    }
}
