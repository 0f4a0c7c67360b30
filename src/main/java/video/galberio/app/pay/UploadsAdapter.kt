/*
 * Lists upload SKUs, highlighting the one at selectedPosition and reporting every tap to
 * itemClickListener. Selection lives only in the adapter: a tap moves selectedPosition and rebinds
 * the old and new rows, which reread it. Clicks pass through SafeClickListener, which locks the
 * view for a short delay to drop rapid repeat taps.
 */
package video.galberio.app.pay

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import video.galberio.app.databinding.ViewItemUploadSkuLayoutBinding
import video.galberio.net.model.UploadsSku
import ext.gone
import ext.visible

class UploadsAdapter(private val skus: List<UploadsSku>) : RecyclerView.Adapter<SkuViewHolder>() {
    var itemClickListener: ((UploadsSku) -> Unit)? = null
    /**
     * Index of the highlighted row; it starts at 2, so the third SKU is selected until the user
     * taps another.
     */
    private var selectedPosition = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val binding = ViewItemUploadSkuLayoutBinding.inflate(LayoutInflater.from(parent.context))
        return SkuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        // NO_POSITION means the holder no longer maps to the data, so nothing is bound.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val item = skus[holder.bindingAdapterPosition]
        val binding = holder.mViewBinding
        binding.skuContainer.isSelected = selectedPosition == holder.bindingAdapterPosition
        binding.uploadCount.text = item.quotaCount?.toString() ?: "--"
        binding.skuPrice.text = item.currentPrice
        binding.originalPrice.text = item.originalPrice
        binding.buyDiscount.text = item.discount
        binding.buyDiscount.isSelected = selectedPosition == holder.bindingAdapterPosition

        // Any discount text other than "100%" strikes through the original price; assigning the
        // whole flag set also clears a strike left on a recycled row.
        if (item.discount != "100%") {
            binding.originalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.buyDiscount.visible()
        } else {
            binding.originalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG
            binding.buyDiscount.gone()
        }

        binding.skuContainer.setSafeOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
            
            // 如果点击的是未选中的商品，才更新选中状态
            if (selectedPosition != holder.bindingAdapterPosition) {
                val preSelectedPosition = selectedPosition
                // Toggling updates the tapped view at once; rebinding then sets both rows from
                // selectedPosition. Example: with row 2 selected and a tap on row 0, row 2 is
                // rebound plain and row 0 selected.
                it.isSelected = !it.isSelected
                binding.buyDiscount.isSelected = !binding.buyDiscount.isSelected
                
                notifyItemChanged(preSelectedPosition) // 更新之前选中的项目
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(selectedPosition) // 更新新选中的项目
            }
            
            // 无论是否重复点击，都回调点击事件
            itemClickListener?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return skus.size
    }

    private fun View.setSafeOnClickListener(delayTime: Long = 500, onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener(this, delayTime, onSafeClick)
        setOnClickListener(safeClickListener)
    }

    private class SafeClickListener(
        private val clickView: View,
        private val delayMillis: Long,
        private val onSafeClick: (View) -> Unit
    ) : View.OnClickListener {

        /**
         * The view stays unclickable for delayMillis after each click, so taps in between are
         * ignored.
         */
        override fun onClick(v: View?) {
            clickView.isClickable = false
            onSafeClick(clickView)
            clickView.postDelayed(ClickableResetRunnable(clickView), delayMillis)
        }

        private class ClickableResetRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
