/*
 * Tells DiffUtil that two items are the same row when their hash codes match, and that their
 * contents are unchanged when equals holds.
 */
package video.galberio.app.upload.album.widget

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

// 优化用区分的类
class ItemDiffCallback<Item: Any> : DiffUtil.ItemCallback<Item>() {
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem.hashCode() == newItem.hashCode()

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem == newItem

}
