/*
 * Binds paged items to data-binding rows. onCreateViewHolder inflates a detached binding into a
 * ViewBindingHolder. onBindViewHolder sets the item on the variableId variable, applies it at once
 * and then hands the binding itself to onBind. Recycling unbinds the row.
 */
package video.galberio.app.upload.album.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

open class BindingPagingAdapter<Item: Any, T : ViewDataBinding>(
    private val variableId: Int,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    private val onBind: ((root: T, item: Item) -> Unit)? = null,
    diffUtil: DiffUtil.ItemCallback<Item> = ItemDiffCallback(),
) : PagingDataAdapter<Item, ViewBindingHolder<T>>(diffUtil) {

    override fun onBindViewHolder(holder: ViewBindingHolder<T>, position: Int) {
        // getItem returns null for a placeholder; in that case nothing is set and onBind is not
        // called.
        getItem(position)?.let { item ->
            with(holder.itemBinding) {
                setVariable(variableId, item)
                executePendingBindings()
                onBind?.invoke(this, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<T> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewBindingHolder(inflate(layoutInflater, parent, false))
    }

    override fun onViewRecycled(holder: ViewBindingHolder<T>) {
        super.onViewRecycled(holder)
        holder.itemBinding.unbind()
    }
}
