/*
 * Shows recharge history records as list rows, each with a label chosen by operation type, a
 * yyyy-MM-dd date and a signed, colored quota count. updateItems replaces the whole backing list,
 * and onBindViewHolder reads rows from it by position.
 */
package video.galberio.app.pay

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galberio.module_framework.ext.stringOf
import java.text.SimpleDateFormat
import java.util.Locale
import video.galberio.app.R
import video.galberio.app.databinding.ViewHolderUploadHistoryBinding
import video.galberio.net.model.RechargeHistoryModel

class HistoryAdapter : RecyclerView.Adapter<HistoryViewHolder>() {

    private val items: MutableList<RechargeHistoryModel> = mutableListOf()

    /**
     * A single formatter is shared by all rows and built on first bind. It prints dates as
     * yyyy-MM-dd in the default locale.
     */
    // 使用 lazy 初始化，只有在第一次被访问时才创建 SimpleDateFormat
    val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    fun updateItems(list:List<RechargeHistoryModel>){
        this.items.clear()
        this.items.addAll(list)
        this.notifyItemRangeChanged(0,items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ViewHolderUploadHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // A position outside the list leaves the row as it was instead of throwing.
        val item =  items.getOrNull(position) ?: return
        // Types 1, 2 and 3 get their own recharge labels; any other value, 0 included, falls to
        // the uploads label.
        holder.binding.tvName.text = when (item.operationType) {
            1 -> {
                stringOf(R.string.str_buy_upload_recharge)
            }
            2 -> {
                stringOf(R.string.str_sub_yearly_recharge)
            }
            3 -> {
                stringOf(R.string.str_sub_weekly_recharge)
            }
            else -> {
                stringOf(R.string.str_video_uploads)
            }
        }
        holder.binding.tvDate.text = dateFormat.format((item.operationTime))
        // Type 0 prints a minus with no space and others a plus and a space, so a quotaCount of 5
        // shows as "-5" for type 0 and "+ 5" for type 2.
        holder.binding.tvCount.text  = if (item.operationType == 0)  "-"+item.quotaCount  else  "+ "+item.quotaCount
        // Only type 0 is white; every other type is yellow, matching the plus sign above.
        holder.binding.tvCount.setTextColor(Color.parseColor(if (item.operationType == 0) "#FFFFFF" else "#FFCF00"))
    }

    override fun getItemCount(): Int = items.size
}
