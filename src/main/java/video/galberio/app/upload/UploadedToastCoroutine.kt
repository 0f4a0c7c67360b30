/*
 * Shows the already-uploaded toast through the fragment when invoked.
 */
package video.galberio.app.upload

import video.galberio.app.R

class UploadedToastCoroutine(private val fragment: UploadFragment) {
    suspend fun invokeSuspend() {
        fragment.showToast(R.string.str_video_has_uploaded)
    }
}
