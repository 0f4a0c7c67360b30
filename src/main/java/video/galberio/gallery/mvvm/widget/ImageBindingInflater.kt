package video.galberio.gallery.mvvm.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import video.galberio.app.databinding.GalleryItemImageViewBinding

/**
 * Used for TYPE_LOADER items. p3 is passed through unchanged as attachToParent.
 */
object ImageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GalleryItemImageViewBinding {


    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): GalleryItemImageViewBinding {
        return GalleryItemImageViewBinding.inflate(p1, p2, p3)
    }
}
