/*
 * Shows a three-column paged album grid inside a RecyclerView, fed by an AlbumViewModel taken from
 * the hosting activity. Outside edit mode, construction inflates the binding and builds a
 * multi-type paging adapter, which is joined to a retry footer in a ConcatAdapter. A caller must
 * then run fetchImages in a coroutine to stream paging data into that adapter. Clicks on
 * LocalVideo items go to the item-click callback, and clicks on PagingFactory items go to the
 * retry callback.
 */
package video.galberio.gallery.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import media.PagingFactory
import video.galberio.app.upload.album.widget.AlbumEntry
import video.galberio.app.upload.album.widget.ItemCounter
import video.galberio.app.upload.album.widget.LocalVideo
import video.galberio.app.upload.album.widget.MulInflate
import video.galberio.app.upload.album.widget.MultiPagingAdapter
import video.galberio.app.LocalIds
import video.galberio.app.R
import video.galberio.app.databinding.GalleryFaceAlbumLayoutBinding
import video.galberio.gallery.mvvm.ablum.AlbumViewModel
import video.galberio.gallery.mvvm.ablum.RetryLoadStateAdapter

class FaceAlbumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),RecentDemoView.OnItemClickListener {
    /**
     * View type ids that key the inflater map and that SpanSizeResolver switches on.
     */
    companion object {
        const val TYPE_HEAD = 1000

        const val TYPE_RECENT_DEMO = 1001
        const val TYPE_IMAGE = 1002


        const val TYPE_LOADER = 10085
    }


    private lateinit var mBinding: GalleryFaceAlbumLayoutBinding

    private lateinit var albumAdapter: MultiPagingAdapter<ItemCounter, ViewDataBinding>


    /**
     * viewModels is lazy, so the activity-scoped view model is created only on the first read of
     * imageLoaderViewModel.
     */
    private val imageLoaderViewModelLazy: Lazy<AlbumViewModel?> =createViewModelLazy(context)

    private val imageLoaderViewModel
        get() = imageLoaderViewModelLazy.value

    /**
     * The Int tells the click source apart: 1 for a recent demo row, 3 for a grid item.
     */
    private var itemClickCallback: ((AlbumEntry, Int) -> Unit)? = null


    private var retryCallback:(()->Unit)?=null


    private var loaderStateAdapter:RetryLoadStateAdapter ?=null

    init {
        // In the layout preview, mBinding and albumAdapter are never assigned, so the adapter
        // methods need a view that is not in edit mode.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.gallery_face_album_layout, this, true)
        } else {
            mBinding = GalleryFaceAlbumLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            // The cast throws if the view is inflated with a context that is not an
            // AppCompatActivity.
            onActivityAttached(context as AppCompatActivity)

        }
    }

    fun setRetryCallback(block:()->Unit){
        this.retryCallback=block
    }


    override fun onItemClick(recentDemoPhoto: AlbumEntry) {
        Log.d("onRecentDemoClick","onRecentDemoClick "+recentDemoPhoto)


        // Entries of any other type are ignored.
        if (recentDemoPhoto is LocalVideo){
            itemClickCallback?.invoke(recentDemoPhoto, 1)
        }else if (recentDemoPhoto is PagingFactory){
            retryCallback?.invoke()
        }



    }


    /**
     * Suspends until the flow completes or the caller's scope is cancelled. conflate drops
     * PagingData that arrives while the collector is busy, and collectLatest cancels a pending
     * submitData when newer data arrives. It returns at once when the view model is null.
     */
    suspend fun fetchImages() = withContext(Dispatchers.Main) {

        imageLoaderViewModel?.pagingData?.conflate()?.collectLatest {
            albumAdapter.submitData(it)
        }


    }

    private fun onActivityAttached(activity: AppCompatActivity?) {
        if (activity == null) return

        setupRecyclerView()
    }



    /**
     * A plain Lazy is returned in edit mode so the preview never touches activity view model
     * machinery.
     */
    private fun createViewModelLazy(context:Context):Lazy<AlbumViewModel?>{

        return if (isInEditMode){
            EmptyViewModelLazy()

        }else{
            val activity = context as FragmentActivity
            activity.viewModels<AlbumViewModel>()
        }
    }

    fun refreshAdapter() {
        // Requires setupRecyclerView to have run, since albumAdapter is lateinit.
        albumAdapter.refresh()

    }


    fun setItemClickCallback(block: (AlbumEntry, Int) -> Unit) {
        this.itemClickCallback = block
    }

    private fun setupRecyclerView() {

        // TYPE_LOADER rows are inflated with the image item binding.
        val inflaterMap = mapOf(
            TYPE_HEAD to MulInflate(LocalIds.idItem, HeadBindingInflater),

            TYPE_RECENT_DEMO to MulInflate(LocalIds.idItem, RecentDemoBindingInflater),

            TYPE_LOADER to MulInflate(
                LocalIds.idItem,
                ImageBindingInflater
            )
        )

        // The grid has 3 spans, and SpanSizeResolver decides how wide each view type is.
        albumAdapter =
            mBinding.rvAlbum.setupGridLayout(
                spanCount = 3
            ).setupMultiTypeAdapter(
                mulInflates = inflaterMap,
                spanSize = SpanSizeResolver,
            )

        // Uses the same routing as onItemClick, but tags LocalVideo clicks with 3.
        albumAdapter.setOnItemClickListener { view, item ->
            if (item is LocalVideo){
                itemClickCallback?.invoke(item, 3)

            }else if (item is PagingFactory){
                retryCallback?.invoke()

            }
        }


        // A footer adapter whose block asks albumAdapter to retry the last failed page load.
        var retry:RetryLoadStateAdapter = RetryLoadStateAdapter {
            albumAdapter.retry()
        }


        // Only the refresh state is mirrored, so the footer reflects initial or refresh loading
        // and errors, not append loads.
        albumAdapter.addLoadStateListener {


            retry.loadState = it.refresh
        }

        mBinding.rvAlbum.adapter =
            createConcatAdapter(retry)

        this.loaderStateAdapter =  retry

    }


    private fun createConcatAdapter(loaderFaceStateAdapter:RetryLoadStateAdapter):ConcatAdapter{


        albumAdapter.addLoadStateListener {
            loaderFaceStateAdapter.loadState = it.refresh
        }

        // With isolation off, both adapters share view type ids in one pool, so their ids must not
        // collide for different layouts.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()

        // The footer comes after all album items.
        return ConcatAdapter(config,albumAdapter,loaderFaceStateAdapter)

    }


    /**
     * Only logs here; the fetchImages collection ends with its caller's scope, not with
     * detachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.i("人体检测结果", "onDetachedFromWindow 人脸检测结果 releaseFace")


    }




}
