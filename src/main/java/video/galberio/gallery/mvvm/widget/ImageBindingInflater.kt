/*
 * A singleton function object that builds a new image item binding through the generated inflate
 * on each invoke, so it can sit directly in FaceAlbumView's map.
 */
package video.galberio.gallery.mvvm.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import video.galberio.app.databinding.GalleryItemImageViewBinding

/**
 * Used for TYPE_LOADER items. attachToParent is passed through unchanged.
 */
object ImageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GalleryItemImageViewBinding {


    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GalleryItemImageViewBinding {
        return GalleryItemImageViewBinding.inflate(inflater, parent, attachToParent)
    }
}
