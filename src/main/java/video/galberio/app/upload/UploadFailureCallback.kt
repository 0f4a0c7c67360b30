package video.galberio.app.upload

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import video.galberio.app.R
import video.galberio.net.model.UploadVideoModel

class UploadFailureCallback(private val model: UploadVideoModel, private val fragment: UploadFragment) : (Int?, String, String) -> Unit {
    /**
     * The upload failed: the item shows as failed (-200) and can be uploaded again.
     */
    override fun invoke(errorCode: Int?, msg: String, localPath: String) {
        model.status = -200
        fragment.updateVideoItem(model)
        fragment.lifecycleScope.launch { fragment.showToast(R.string.str_upload_failed) }
    }
}
