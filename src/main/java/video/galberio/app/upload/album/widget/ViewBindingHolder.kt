package video.galberio.app.upload.album.widget

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

// 注：定义每列的 View
class ViewBindingHolder<T : ViewDataBinding>(val itemBinding: T):
        RecyclerView.ViewHolder(itemBinding.root)
