/*
 * Extension functions that attach adapters and layout managers to a RecyclerView. The adapter
 * setups return the new adapter, and the layout setups return the view so calls can be chained.
 * The multi-type setups install a span size lookup only if the layout manager is already a
 * GridLayoutManager, so setupGridLayout has to run before them.
 */
package video.galberio.app.upload.album.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns the receiver unchanged, typed as RecyclerView.
 */
fun RecyclerView.asRecyclerView(): RecyclerView = this

fun <Item : Any, itemBinding : ViewDataBinding> RecyclerView.setupBindingAdapter(
    variableId: Int,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding,
    onBind: ((BaseBindingViewHolder<Item, itemBinding>, Item) -> Unit)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
): BindingListAdapter<Item, itemBinding> {
    // The adapter is set on the view and also returned so the caller can submit lists to it.
    val bindingListAdapter = BindingListAdapter(variableId, inflate, onBind, diffUtil)
    adapter = bindingListAdapter
    return bindingListAdapter
}

fun <Item : ItemCounter, itemBinding : ViewDataBinding> RecyclerView.setupMultiInflateAdapter(
    mulInflates: Map<Int, MulInflate>,
    spanSize: ((viewType: Int, spanCount: Int, mulInflate: MulInflate) -> Int)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
): MultiInflateAdapter<Item, itemBinding> {
    val multiInflateAdapter = MultiInflateAdapter<Item, itemBinding>(mulInflates, diffUtil)
    adapter = multiInflateAdapter
    with(layoutManager) {
        // Checked once, at this call: a grid layout manager set later gets no lookup from here,
        // and each item then takes the grid's default span.
        if (this is GridLayoutManager) {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The view type comes from the adapter currently set on the view; with no
                    // adapter, 0 is used.
                    val viewType = adapter?.getItemViewType(position) ?: 0
                    // A view type with no entry throws here. Without a spanSize callback, each
                    // item takes one span, so spanCount 4 puts four items in a row.
                    val mulInflate = mulInflates[viewType]!!
                    // spanSize
                    return spanSize?.invoke(viewType, spanCount, mulInflate) ?: 1
                }
            })
        }
    }
    return multiInflateAdapter
}

fun <Item : ItemCounter, itemBinding : ViewDataBinding> RecyclerView.setupMultiPagingAdapter(
    mulInflates: Map<Int, MulInflate>,
    spanSize: ((viewType: Int, spanCount: Int, mulInflate: MulInflate?) -> Int)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
): MultiPagingAdapter<Item, itemBinding> {
    val multiInflateAdapter = MultiPagingAdapter<Item, itemBinding>(mulInflates, diffUtil)
    adapter = multiInflateAdapter
    with(layoutManager) {
        if (this is GridLayoutManager) {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter?.getItemViewType(position) ?: 0
                    // Unlike the list version, a view type with no entry, such as the fallback
                    // type for unloaded positions, reaches the callback as null instead of
                    // throwing.
                    val mulInflate = mulInflates[viewType]
                    // spanSize
                    return spanSize?.invoke(viewType, spanCount, mulInflate) ?: 1
                }
            })
        }
    }
    return multiInflateAdapter
}

fun <Item : Any, itemBinding : ViewDataBinding> RecyclerView.setupSingleInflateAdapter(
    variableId: Int,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> itemBinding,
    onBind: ((itemBinding, Item) -> Unit)? = null
): BindingPagingAdapter<Item, itemBinding> {
    // Only the variable id, inflate and onBind are passed, so the adapter's own diff setting
    // applies.
    val pagingDataAdapter = BindingPagingAdapter(variableId, inflate, onBind)
    adapter = pagingDataAdapter
    return pagingDataAdapter
}


fun RecyclerView.setupGridLayout(reverseLayout: Boolean = false,
                                 orientation: Int = RecyclerView.VERTICAL,
                                 spanCount: Int,
                                 block: ((GridLayoutManager) -> Unit)? = null): RecyclerView {
    val gridLayoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    // The block runs before the manager is attached, so span lookups or other settings it makes
    // are in place when the view first uses it.
    block?.invoke(gridLayoutManager)
    layoutManager = gridLayoutManager
    return this
}

fun RecyclerView.setupLinearLayout(reverseLayout: Boolean = false,
                                   orientation: Int = RecyclerView.HORIZONTAL,
                                   block: ((LinearLayoutManager) -> Unit)? = null): RecyclerView {
    // Orientation defaults to horizontal here, while the grid defaults to vertical.
    val linearLayoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    block?.invoke(linearLayoutManager)
    layoutManager = linearLayoutManager
    return this
}
