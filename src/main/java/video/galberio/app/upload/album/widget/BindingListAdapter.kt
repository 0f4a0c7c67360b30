/*
 * Adapts a list of items to data-binding rows. Each new row is built through
 * BaseBindingViewHolder.from. Each bind sets the item, attaches a click handler that forwards to
 * the listener given to setOnItemClickListener, and then runs onBind. Rows are compared through
 * the given DiffUtil callback, which is ItemDiffCallback by default.
 */
package video.galberio.app.upload.album.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class BindingListAdapter<Item: Any, T : ViewDataBinding>(
    private val variableId: Int,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding,
    private val onBind: ((root: BaseBindingViewHolder<Item,T>, item: Item) -> Unit)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback(),
) : ListAdapter<Item, BaseBindingViewHolder<Item, T>>(diffUtil) {

    override fun onBindViewHolder(holder: BaseBindingViewHolder<Item, T>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The position and onItemClick are read at click time, so rows moved since binding pass
        // their current position.
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row has left the
            // adapter since it was bound.
            onItemClick?.invoke(holder, item, holder.bindingAdapterPosition)
        }

        // Runs after the default click listener is set, so a listener that onBind puts on itemView
        // replaces it.
        onBind?.invoke(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Item, T> {
        return BaseBindingViewHolder.from(parent, variableId, inflate)
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<Item,T>) {
        super.onViewRecycled(holder)
        holder.binding.unbind()
    }

    // 提供 setter 设置 adapter 中所截取到的事件.
    private var onItemClick: ((BaseBindingViewHolder<Item,T>, Item, Int) -> Unit)? = null
    fun setOnItemClickListener(listener: ((BaseBindingViewHolder<Item,T>, Item, Int)-> Unit )? = null) {
        onItemClick = listener
    }
}
