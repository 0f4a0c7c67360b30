/*
 * Shows a three-column paged grid of local videos, with a dismissible notice above it and a retry
 * footer below. Construction resolves an activity-scoped AlbumViewModel, then showNoticeIfNeeded
 * builds the adapter chain, which fetchImages later fills from the view model's paging data. Load
 * state drives the footer, whose retry action calls back into the paging adapter, and video clicks
 * go to the listener set with setItemClickListener.
 */
package video.galberio.app.upload.album.widget

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.withContext
import video.galberio.app.LocalIds
import video.galberio.app.R
import video.galberio.app.databinding.GalleryItemVideoViewBinding
import video.galberio.app.databinding.GalleryVideoAlbumLayoutBinding
import video.galberio.app.databinding.GalleryVideoItemAlbumHeadBinding
import video.galberio.gallery.mvvm.ablum.RetryLoadStateAdapter
import ext.gone
import ext.visible

class VideoAlbumView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Key of a boolean in the UPLOAD_GUIDE preferences; when absent it reads as true, so the
     * notice shows until it is closed once.
     */
    private val noticeCloseKey = "notice_close_show"

    private lateinit var mBinding: GalleryVideoAlbumLayoutBinding
    private var loaderStateAdapter: RetryLoadStateAdapter? = null
    private var itemClickListener: GalleryFragmentListener? = null
    private lateinit var albumAdapter: MultiPagingAdapter<ItemCounter, ViewDataBinding>

    private val sharedPreferences by lazy {
        BaseApplication.getInstance().getSharedPreferences(
            "UPLOAD_GUIDE",
            Context.MODE_PRIVATE
        )
    }

    private val imageLoaderViewModelLazy: Lazy<AlbumViewModel?>
    private val imageLoaderViewModel get() = imageLoaderViewModelLazy.value

    /**
     * The view model lazy is set before the edit-mode split so both branches have it; in edit mode
     * mBinding and albumAdapter stay uninitialized, so no member using them may run in the layout
     * preview.
     */
    init {
        imageLoaderViewModelLazy = lazyViewModels(context)
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.gallery_face_album_layout, this, true)
        } else {
            mBinding =
                GalleryVideoAlbumLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            // A context that is not an AppCompatActivity makes this cast throw.
            showNoticeIfNeeded(context as AppCompatActivity?)
        }
    }

    /**
     * Suspends until the paging flow ends or the caller's scope is cancelled, and conflate lets a
     * slow submit skip stale page sets. Needs albumAdapter, which initAlbumList sets only when
     * showNoticeIfNeeded got a non-null activity; returns at once if the view model is null.
     */
    suspend fun fetchImages() {
        withContext(Dispatchers.Main) {
            // Feed every new page set into the album adapter
            imageLoaderViewModel?.pagingData?.conflate()?.collectLatest {
                albumAdapter.submitData(it)
            }
        }
    }

    fun showNoticeIfNeeded(activity: AppCompatActivity?) {
        if (activity == null) {
            return
        }
        val hasShow = sharedPreferences.getBoolean(noticeCloseKey, true)
        if (hasShow) {
            mBinding.closeNotice.visible()
            mBinding.notice.visible()
        }
        initAlbumList()
    }

    fun lazyViewModels(context: Context): Lazy<AlbumViewModel?> {
        val loaderViewModel: Lazy<AlbumViewModel?>
        if (isInEditMode) {
            // The layout preview has no activity to host a view model
            loaderViewModel = object : Lazy<AlbumViewModel?> {
                override val value: AlbumViewModel?
                    get() = null

                override fun isInitialized(): Boolean = false
            }
        } else {
            // Scoped to the host activity, so views in the same activity share one AlbumViewModel;
            // the context must be a FragmentActivity.
            loaderViewModel = (context as FragmentActivity).viewModels<AlbumViewModel>()
        }
        return loaderViewModel
    }


    fun refresh() {
        albumAdapter.refresh()
    }

    fun setItemClickListener(function: GalleryFragmentListener){
        itemClickListener = function
    }

    private fun initAlbumList() {
        val inflateMap = mapOf(
            TYPE_HEADER to MulInflate(LocalIds.idItem, GalleryVideoItemAlbumHeadBinding::inflate),
            TYPE_LOADER to MulInflate(LocalIds.idItem, GalleryItemVideoViewBinding::inflate)
        )
        // With spanCount 3, header, item and footer types fill the whole row while each video cell
        // takes 1, giving three videos per row.
        albumAdapter = mBinding.rvAlbum.setupGridLayout(spanCount = 3).setupMultiPagingAdapter(inflateMap,
            spanSize = { viewType, spanCount, _ ->
                when (viewType) {
                    TYPE_HEADER, TYPE_ITEM, TYPE_FOOTER -> spanCount
                    TYPE_LOADER -> 1
                    else -> 1
                }
            })
        albumAdapter.setOnItemClickListener { view, localAssets ->
           (localAssets as? LocalVideo)?.let {
               itemClickListener?.invoke(it, 3)
           }
        }
        val retryAdapter = RetryLoadStateAdapter {
            albumAdapter.retry()
        }
        albumAdapter.addLoadStateListener {
            // This listener and the one added in createConcatAdapter both set the same footer's
            // state: refresh here, append there once refresh has loaded.
            retryAdapter.loadState = it.refresh
        }
        mBinding.rvAlbum.adapter =
            createConcatAdapter(retryAdapter)
                .also {
                    loaderStateAdapter = retryAdapter
                }
        val closeView = mBinding.closeNotice
        closeView.setOnClickListener {
            // Blocking clicks for 500 ms keeps a quick double tap from running this twice; storing
            // false keeps the notice hidden on later inflations.
            closeView.isClickable = false
            closeView.gone()
            mBinding.notice.gone()
            sharedPreferences.edit().putBoolean(noticeCloseKey, false).apply()
            closeView.postDelayed({
                closeView.isClickable = true
            }, 500)
        }
    }

    private fun createConcatAdapter(loaderStateAdapter: RetryLoadStateAdapter): ConcatAdapter {
        albumAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) loaderStateAdapter.loadState = it.append
        }
        // With view types not isolated, both adapters' type ids are used unchanged and share one
        // view pool, so they must not collide.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        return ConcatAdapter(config, albumAdapter, loaderStateAdapter)
    }

    companion object {
        /**
         * View type ids for the multi-type adapter; TYPE_LOADER is the video cell type in
         * inflateMap.
         */
        const val TYPE_HEADER = 1000
        const val TYPE_LOADER = 10085
        const val TYPE_ITEM = 1001
        const val TYPE_FOOTER = 1002
    }
}
