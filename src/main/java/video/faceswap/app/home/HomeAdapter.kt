/*
 * Backs the home staggered grid: a full-width header at position 0, then template cards bound from
 * the list, or full-width retry rows while showEmpty is set. Each bind of a card loads its cover
 * with Glide and sets a badge from materialSettings. Every holder gets a click listener class that
 * receives the view, a 500 value and this adapter, plus the position for cards.
 */
package video.faceswap.app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galberio.module_framework.ext.loadImage
import ext.gone
import ext.visible
import video.faceswap.net.model.TemplateModel
import video.galberio.app.R
import video.galberio.app.databinding.ViewHolderHomeHeadBinding
import video.galberio.app.databinding.ViewHolderTemplateBinding
import video.galberio.app.databinding.ViewNetErrorLayoutBinding

/**
 * Position 0 is the header with the upload block; the other positions are template cards, or the
 * retry row while showEmpty is set. Header and retry row take the full width.
 */
class HomeAdapter(val templates: ArrayList<TemplateModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These callbacks stay null until the screen assigns them.
     */
    var onItemClick: ((TemplateModel) -> Unit)? = null
    var onCustomClick: (() -> Unit)? = null
    var onRetryClick: (() -> Unit)? = null
    /**
     * Read by getItemViewType; the adapter must be notified after it changes for existing rows to
     * switch type.
     */
    var showEmpty = false

    class HeadHolder(val binding: ViewHolderHomeHeadBinding) : RecyclerView.ViewHolder(binding.root)
    class TemplateHolder(val binding: ViewHolderTemplateBinding) : RecyclerView.ViewHolder(binding.root)
    class ErrorHolder(val binding: ViewNetErrorLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = when {
        /**
         * Position 0 is the header even while showEmpty is set.
         */
        position == 0 -> TYPE_HEAD
        showEmpty -> TYPE_ERROR
        else -> TYPE_TEMPLATE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEAD -> HeadHolder(ViewHolderHomeHeadBinding.inflate(inflater, parent, false))
            TYPE_ERROR -> ErrorHolder(ViewNetErrorLayoutBinding.inflate(inflater, parent, false))
            else -> TemplateHolder(ViewHolderTemplateBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Layout params of other layout managers are left as they are; header and retry rows span
     * every column, cards one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
            holder !is TemplateHolder
        when (holder) {
            is HeadHolder -> holder.binding.uploadLl.setOnClickListener(
                HomeAdapterDebounceClickListener(holder.binding.uploadLl, 500, this)
            )
            is ErrorHolder -> holder.binding.tvRetry.setOnClickListener(
                HomeAdapterSecondaryClickListener(holder.binding.tvRetry, 500, this)
            )
            is TemplateHolder -> {
                // The count equals templates.size and the header holds position 0, so the card at
                // position p shows templates[p].
                val template = templates[position]
                // ic_home_card_default shows while the cover loads.
                holder.binding.templateImage.loadImage(template.coverImagePath, R.mipmap.ic_home_card_default)
                // materialSettings 2 shows the tab_pro badge and 3 the home_icon_ad badge; any
                // other value hides the badge, which clears it on a recycled card.
                when (template.materialSettings) {
                    2 -> holder.binding.templateLabel.apply { setImageResource(R.mipmap.tab_pro); visible() }
                    3 -> holder.binding.templateLabel.apply { setImageResource(R.mipmap.home_icon_ad); visible() }
                    else -> holder.binding.templateLabel.gone()
                }
                holder.binding.cardContainer.setOnClickListener(
                    HomeAdapterPositionClickListener(holder.binding.cardContainer, 500, this, position)
                )
            }
        }
    }

    override fun getItemCount(): Int = templates.size

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_TEMPLATE = 1
        const val TYPE_ERROR = 2
    }
}
