/*
 * A Lazy that never holds a view model: its value is always null and it never reports as
 * initialized.
 */
package video.galberio.gallery.mvvm.widget

import video.galberio.gallery.mvvm.ablum.AlbumViewModel

class EmptyViewModelLazy : Lazy<AlbumViewModel?> {

    override val value: AlbumViewModel?
        get() = null

    override fun isInitialized(): Boolean = false
}
