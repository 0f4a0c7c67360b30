/*
 * A paging adapter that shows ItemCounter items with one layout per view type, taken from
 * mulInflates by each item's count(). It differs from the list version in that getItem can return
 * null for a position whose page is not loaded yet. Binding and clicks work the same way, and the
 * class is open so it can be subclassed.
 */
package video.galberio.app.upload.album.widget

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

open class MultiPagingAdapter<Item : ItemCounter, itemBinding : ViewDataBinding>(
    private val mulInflates: Map<Int, MulInflate>,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
) : PagingDataAdapter<Item, BaseBindingViewHolder<Item, itemBinding>>(diffUtil) {

    private var clickListener: ((View, Item) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseBindingViewHolder<Item, itemBinding>, position: Int) {
        // The item at a bound position must already be loaded; a null here throws.
        val item = getItem(position)!!
        holder.bind(item)
        holder.itemView.setOnClickListener { v -> dispatchItemClick(item, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Item, itemBinding> {
        val mulInflate = mulInflates[viewType]!!
        return BaseBindingViewHolder.from(
            parent,
            mulInflate.variableId,
            mulInflate.inflate
        )
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no loaded item falls back to the default view type, so mulInflates needs
        // an entry for it too, or onCreateViewHolder throws.
        return getItem(position)?.count() ?: super.getItemViewType(position)
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<Item, itemBinding>) {
        super.onViewRecycled(holder)
        // Unbinding on recycle detaches the old item before the holder is reused.
        holder.binding.unbind()
    }

    private fun dispatchItemClick(item: Item?, v: View?) {
        clickListener?.run {
            invoke(v!!, item!!)
        }
    }

    fun setOnItemClickListener(listener: ((View, Item) -> Unit)? = null) {
        clickListener = listener
    }

}
