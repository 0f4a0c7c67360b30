/*
 * A FrameLayout that inflates a layout holding a RecyclerView and shows the entries of a
 * RecentDemoPhotoCollect as a horizontal list. Setting collect passes its entries to a
 * data-binding list adapter that is built lazily, then asks the list to scroll back to its first
 * item. Item clicks are not handled here. Each click walks up the view parent chain and goes to
 * the first ancestor that implements OnItemClickListener.
 */
package video.galberio.gallery.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import video.galberio.app.LocalIds
import video.galberio.app.upload.album.widget.AlbumEntry
import video.galberio.app.databinding.GalleryItemImageViewDemoBinding
import video.galberio.app.databinding.GalleryLayoutAlbumRecentDemoBinding

class RecentDemoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding =
        GalleryLayoutAlbumRecentDemoBinding.inflate(LayoutInflater.from(context), this, true)

    interface OnItemClickListener {
        fun onItemClick(item: AlbumEntry)
    }

    /**
     * Built on first access, which is the first assignment to collect. That access also gives
     * rvRecentDemo a horizontal LinearLayoutManager and sets this adapter on it through the
     * chained helpers.
     */
    private val dataBindingAdapter by lazy {
        binding.rvRecentDemo.setupLinearLayout()
            .bindDataBindingAdapter<AlbumEntry, GalleryItemImageViewDemoBinding>(
                variableId = LocalIds.idItem,
                inflate = GalleryItemImageViewDemoBinding::inflate
            ).apply {
                binding.rvRecentDemo.setHasFixedSize(true)
                setOnItemClickListener { v, item, pos ->
                    // Hand the click to the nearest ancestor that listens for it
                    var target = parent
                    // Only the nearest listening ancestor is told about the click. If no ancestor
                    // implements the interface, the loop ends at a null parent and the click is
                    // dropped.
                    while (target != null) {
                        if (target is OnItemClickListener) {
                            target.onItemClick(item)
                            break
                        }
                        target = target.parent
                    }
                }
            }
    }

    var collect: RecentDemoPhotoCollect? = null
        set(value) {
            field = value
            dataBindingAdapter.submitList(value?.data)
            // Posted, not called directly, so the scroll runs on a later main-thread pass after
            // this setter has returned.
            binding.rvRecentDemo.post { binding.rvRecentDemo.scrollToPosition(0) }
        }

}
