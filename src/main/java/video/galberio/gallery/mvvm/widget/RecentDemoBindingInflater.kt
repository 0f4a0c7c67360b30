package video.galberio.gallery.mvvm.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import video.galberio.app.databinding.GalleryItemAlbumRecentDemoBinding

/**
 * Adapts the recent demo binding's inflate to the function type MulInflate takes.
 */
object RecentDemoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GalleryItemAlbumRecentDemoBinding {


    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GalleryItemAlbumRecentDemoBinding {
        return GalleryItemAlbumRecentDemoBinding.inflate(inflater, parent, attachToParent)
    }
}
