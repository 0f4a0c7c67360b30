/*
 * A ListAdapter that shows ItemCounter items with one layout per view type. getItemViewType uses
 * each item's count() as a key into mulInflates, and onCreateViewHolder builds a holder from the
 * MulInflate under that key. Clicks go to the listener given to setOnItemClickListener.
 */
package video.galberio.app.upload.album.widget

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MultiInflateAdapter<Item : ItemCounter, itemBinding : ViewDataBinding>(
    private val mulInflates: Map<Int, MulInflate>,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback()
) : ListAdapter<Item, BaseBindingViewHolder<Item, itemBinding>>(diffUtil) {

    private var clickListener: ((View, Item) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseBindingViewHolder<Item, itemBinding>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set again on every bind and captures the item bound now, so a reused
        // view reports the item it currently shows.
        holder.itemView.setOnClickListener { v -> dispatchItemClick(item, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Item, itemBinding> {
        // Every value count() can return must be a key in mulInflates, or this !! throws.
        val mulInflate = mulInflates[viewType]!!
        return BaseBindingViewHolder.from(
            parent,
            mulInflate.variableId,
            mulInflate.inflate
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).count()
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<Item, itemBinding>) {
        super.onViewRecycled(holder)
        // Bindings are unbound when a holder is recycled, before it is reused for another item.
        holder.binding.unbind()
    }

    private fun dispatchItemClick(item: Item?, v: View?) {
        // With no listener set, clicks do nothing.
        clickListener?.run {
            invoke(v!!, item!!)
        }
    }

    fun setOnItemClickListener(listener: ((View, Item) -> Unit)? = null) {
        clickListener = listener
    }

}
