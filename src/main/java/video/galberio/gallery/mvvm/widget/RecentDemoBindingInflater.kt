package video.galberio.gallery.mvvm.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import video.galberio.app.databinding.GalleryItemAlbumRecentDemoBinding

/**
 * Adapts the recent demo binding's inflate to the function type MulInflate takes. p3 is
 * attachToParent.
 */
object RecentDemoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GalleryItemAlbumRecentDemoBinding {


    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): GalleryItemAlbumRecentDemoBinding {
        return GalleryItemAlbumRecentDemoBinding.inflate(p1, p2, p3)
    }
}
