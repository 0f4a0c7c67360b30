/*
 * Connects the album selector to the video grid. Albums load into the selector, a change of album
 * refreshes the grid, and a tap posts the video's path, name, duration and size before closing.
 * The grid's first fetch runs in lifecycleScope, so it is cancelled if the activity is destroyed.
 */
package video.galberio.app.upload.album

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import video.galberio.app.databinding.ActivityVideoAlbumLayoutBinding

/**
 * Device videos by album; the tapped one goes to UploadFragment as a sticky AlbumModel.
 */
class VideoAlbumActivity : BaseVmVbActivity<BaseViewModel, ActivityVideoAlbumLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.faceDirSelectorView.loadAlbum()
        binding.faceDirSelectorView.setOnAlbumChangedListener { binding.faceAlbumVIew.refresh() }
        binding.faceAlbumVIew.setItemClickListener { video, _ ->
            EventBus.getDefault().postSticky(AlbumModel(video.path, video.name, video.duration, video.size))
            finish()
        }
        lifecycleScope.launch { binding.faceAlbumVIew.fetchImages() }
    }
}
