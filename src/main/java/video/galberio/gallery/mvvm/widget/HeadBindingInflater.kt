package video.galberio.gallery.mvvm.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import video.galberio.app.databinding.GalleryItemAlbumHeadBinding

/**
 * Wraps the generated inflate for MulInflate. p3 is passed through as attachToParent.
 */
object HeadBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GalleryItemAlbumHeadBinding {


    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): GalleryItemAlbumHeadBinding {
        return GalleryItemAlbumHeadBinding.inflate(p1, p2, p3)
    }
}
