package video.faceswap.gallery

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.db.DatabaseModule
import com.galberio.module_framework.base.activity.BaseVmDbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import video.galberio.app.databinding.GalleryActivityGalleryBinding
import video.galberio.app.upload.album.widget.LocalVideo
import video.galberio.db.model.RecentPhoto
import video.galberio.gallery.mvvm.model.album.entity.SelectPhoto

/**
 * Face photo picker opened from TemplateDetailActivity. Choosing an album reloads the grid; a
 * picked photo is kept in the recent photos, then handed back as a sticky SelectPhoto.
 */
class GalleryActivity : BaseVmDbActivity<BaseViewModel, GalleryActivityGalleryBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.faceDirSelectorView.setOnDirChangeListener { binding.faceAlbumVIew.refreshAdapter() }
        binding.faceDirSelectorView.loadAlbums()
        binding.faceAlbumVIew.setItemClickCallback { item, _ ->
            val path = (item as LocalVideo).path
            lifecycleScope.launch {
                DatabaseModule.getRecentPhotoDao().insertRecentPhoto(RecentPhoto(path))
                EventBus.getDefault().postSticky(SelectPhoto(path))
                finish()
            }
        }
        lifecycleScope.launch { binding.faceAlbumVIew.fetchImages() }
    }
}
