/*
 * Extension helpers that give a RecyclerView a layout manager or an adapter. The layout helpers
 * return the RecyclerView itself, so an adapter helper can be chained after them, as
 * RecentDemoView does with setupLinearLayout().bindDataBindingAdapter(...). Each adapter helper
 * builds its adapter, sets it on the view and returns the adapter so the caller can submit data to
 * it. The two multi-type helpers also install a span size lookup, but only when a
 * GridLayoutManager is already attached, so setupGridLayout must be called before them.
 */
package video.galberio.gallery.mvvm.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.galberio.app.upload.album.widget.BaseBindingViewHolder
import video.galberio.app.upload.album.widget.BindingListAdapter
import video.galberio.app.upload.album.widget.BindingPagingAdapter
import video.galberio.app.upload.album.widget.ItemCounter
import video.galberio.app.upload.album.widget.ItemDiffCallback
import video.galberio.app.upload.album.widget.MulInflate
import video.galberio.app.upload.album.widget.MultiInflateAdapter
import video.galberio.app.upload.album.widget.MultiPagingAdapter

/**
 * Returns the receiver unchanged.
 */
internal fun RecyclerView.asRecyclerView(): RecyclerView {
    return this
}

/**
 * The default diffUtil is a new ItemDiffCallback created on each call. The inflate lambda is typed
 * to return the base ViewDataBinding, not itemBinding.
 */
fun <Item : Any, itemBinding : ViewDataBinding> RecyclerView.bindDataBindingAdapter(
    variableId: Int,
    inflate: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> ViewDataBinding,
    block: ((holder: BaseBindingViewHolder<Item, itemBinding>, item: Item) -> Unit)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
): BindingListAdapter<Item, itemBinding> {
    return BindingListAdapter<Item, itemBinding>(variableId, inflate, block, diffUtil).also {
        setAdapter(it)
    }
}

fun <Item : ItemCounter, itemBinding : ViewDataBinding> RecyclerView.setupMultiInflateAdapter(
    mulInflates: Map<Int, MulInflate>,
    spanSize: ((viewType: Int, spanCount: Int, multiInflate: MulInflate) -> Int)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
): MultiInflateAdapter<Item, itemBinding> {
    return MultiInflateAdapter<Item, itemBinding>(mulInflates, diffUtil).also {
        setAdapter(it)
        val layoutManager = layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Falls back to view type 0 when no adapter is attached.
                    val viewType = adapter?.getItemViewType(position) ?: 0
                    // Every view type the adapter reports must be a key in mulInflates, or this !!
                    // throws when the grid asks for a span.
                    val multiInflate = mulInflates[viewType]!!

                    // Without a spanSize callback every item takes one span. For example, with
                    // spanCount 3, a callback that returns 3 for a header type makes each header
                    // fill a whole row.
                    return spanSize?.invoke(viewType, layoutManager.spanCount, multiInflate)
                        ?: 1
                }
            }
        }
    }
}

/**
 * Works like setupMultiInflateAdapter, but builds a MultiPagingAdapter. A view type missing from
 * mulInflates does not throw here; it reaches spanSize as a null MulInflate.
 */
fun <Item : ItemCounter, itemBinding : ViewDataBinding> RecyclerView.setupMultiTypeAdapter(
    mulInflates: Map<Int, MulInflate>,
    spanSize: ((viewType: Int, spanCount: Int, multiInflate: MulInflate?) -> Int)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
): MultiPagingAdapter<Item, itemBinding> {
    return MultiPagingAdapter<Item, itemBinding>(mulInflates, diffUtil).also {
        setAdapter(it)
        val layoutManager = layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter?.getItemViewType(position) ?: 0
                    val multiInflate = mulInflates[viewType]

                    return spanSize?.invoke(viewType, layoutManager.spanCount, multiInflate)
                        ?: 1
                }
            }
        }
    }
}

/**
 * Unlike the other adapter helpers, this one takes no diff callback. Its block receives the typed
 * item binding itself, not a holder.
 */
fun <Item : Any, itemBinding : ViewDataBinding> RecyclerView.bindSingleAdapter(
    variableId: Int,
    inflate: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> itemBinding,
    block: ((holder: itemBinding, item: Item) -> Unit)? = null
): BindingPagingAdapter<Item, itemBinding> {
    return BindingPagingAdapter<Item, itemBinding>(
        variableId, inflate,block
    ).also {
        setAdapter(it)
    }
}

fun RecyclerView.setupGridLayout(
    reverseLayout: Boolean = false,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    spanCount: Int,
    block: ((GridLayoutManager) -> Unit)? = null
): RecyclerView {
    // block runs on the new GridLayoutManager inside apply, before that manager is assigned to the
    // RecyclerView. The default orientation is vertical.
    return this.also { recyclerView ->
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, orientation, reverseLayout)
            .apply {
                block?.invoke(this)
            }
    }
}

fun RecyclerView.setupLinearLayout(
    reverseLayout: Boolean = false,
    @RecyclerView.Orientation orientation: Int = RecyclerView.HORIZONTAL,
    block: ((LinearLayoutManager) -> Unit)? = null
): RecyclerView {
    // The default orientation here is horizontal, unlike the vertical default of setupGridLayout,
    // and block also runs before the manager is assigned.
    return this.also { recyclerView ->
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, reverseLayout)
            .apply {
                block?.invoke(this)
            }
    }
}
