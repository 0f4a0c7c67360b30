/*
 * Wraps a data-binding row for RecyclerView: from inflates the layout without attaching it to
 * parent and wraps the result, and bind pushes one item into the layout variable named by
 * variableId.
 */
package video.galberio.app.upload.album.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseBindingViewHolder<Item : Any, T : ViewDataBinding> private constructor(
    var binding: T,
    private val variableId: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Item) {
        binding.setVariable(variableId, item)
        // Applies the binding expressions now rather than on the next frame, so the row shows the
        // new item before it is measured and drawn.
        binding.executePendingBindings()
    }

    companion object {
        // 由 inflate 创建 binding 并包装成 ViewHolder
        fun <Item : Any, itemBinding : ViewDataBinding> from(
            parent: ViewGroup,
            variableId: Int,
            inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding
        ): BaseBindingViewHolder<Item, itemBinding> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = inflate(inflater, parent, false) as itemBinding

            return BaseBindingViewHolder(binding, variableId)
        }
    }
}
