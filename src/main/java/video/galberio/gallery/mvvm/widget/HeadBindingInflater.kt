/*
 * Lets FaceAlbumView register the head item binding for TYPE_HEAD as a singleton function object
 * in its inflater map, without writing a lambda.
 */
package video.galberio.gallery.mvvm.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import video.galberio.app.databinding.GalleryItemAlbumHeadBinding

/**
 * Wraps the generated inflate for MulInflate. attachToParent is passed through.
 */
object HeadBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GalleryItemAlbumHeadBinding {


    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GalleryItemAlbumHeadBinding {
        return GalleryItemAlbumHeadBinding.inflate(inflater, parent, attachToParent)
    }
}
