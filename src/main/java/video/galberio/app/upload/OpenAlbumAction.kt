/*
 * Opens the video album screen from the fragment's host activity; the upload click listener passes
 * it to the storage permission check.
 */
package video.galberio.app.upload

import android.content.Intent
import com.galberio.module_framework.util.withExtras
import video.galberio.app.upload.album.VideoAlbumActivity

class OpenAlbumAction(private val fragment: UploadFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireActivity()
        context.startActivity(Intent(context, VideoAlbumActivity::class.java).withExtras())
    }
}
