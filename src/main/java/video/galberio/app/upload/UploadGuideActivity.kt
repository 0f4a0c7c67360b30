/*
 * Shows the upload guide; the close control only finishes. "Got it" records that the guide was
 * seen, requests video read permissions for the running Android version and, once they are
 * answered, opens the album only if they were granted. The activity finishes after the answer
 * either way.
 */
package video.galberio.app.upload

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.util.PermissionHelper
import video.faceswap.app.MainActivity
import video.galberio.app.databinding.ActivityUploadGuideLayoutBinding
import video.galberio.app.upload.album.VideoAlbumActivity

/**
 * Do's and don'ts of an upload. "Got it" stores upload_guide=false where UploadFragment reads it
 * (preferences named after its host, MainActivity) and opens the video album.
 */
class UploadGuideActivity : BaseVmVbActivity<BaseViewModel, ActivityUploadGuideLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.guideTitleBar.onCloseClick = { finish() }
        binding.getIt.setOnClickListener {
            // apply writes asynchronously: the new value is visible in memory at once but reaches
            // disk later.
            getSharedPreferences(MainActivity::class.java.name, Context.MODE_PRIVATE).edit()
                .putBoolean("upload_guide", false).apply()
            // The same permissions UploadFragment asks for before the album.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 on, media reads use per-type permissions, so only video read
                // access is requested.
                arrayOf(READ_MEDIA_VIDEO)
            } else {
                arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            }
            PermissionHelper.requestPermissions(this, permissions) { _, _, _ ->
                if (PermissionHelper.hasPermissions(this, permissions)) {
                    startActivity(Intent(this, VideoAlbumActivity::class.java))
                }
                // Finishing here closes the guide whether or not permission was granted, so a
                // denial returns to the previous screen.
                finish()
                true
            }
        }
    }
}
