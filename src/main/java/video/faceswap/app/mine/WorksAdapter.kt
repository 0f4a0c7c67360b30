/*
 * Binds work records to grid cells that show a source or result picture with status overlays.
 * setItems copies the given list and redraws every row. Each holder remembers the record it last
 * bound, and its click listeners read that record at tap time. Tapping a successful work with a
 * valid jobId opens ResultActivity; tapping the delete icon passes the record to the adapter's
 * onDelete callback.
 */
package video.faceswap.app.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galberio.module_framework.ext.isValid
import com.galberio.module_framework.util.withExtras
import analytics.EventLogger
import video.galberio.app.R
import video.faceswap.make.ResultActivity
import work.WorkRecord

/**
 * onDelete is handed to every holder as its delete callback.
 */
class WorksAdapter(private var onDelete: ((WorkRecord) -> Unit)? = null) : RecyclerView.Adapter<WorksAdapter.WorksViewHolder>() {
    /**
     * A private copy: setItems copies the caller's elements, so later changes to the caller's list
     * are not seen until the next setItems.
     */
    private val items = arrayListOf<WorkRecord>()

    class WorksViewHolder(itemView: View, onDelete: ((WorkRecord) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
        private var item: WorkRecord? = null
        private val ivImg = itemView.findViewById<ImageView>(R.id.iv_img)
        private val ivMask = itemView.findViewById<ImageView>(R.id.iv_mask)
        private val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
        private val ivDelete = itemView.findViewById<ImageView>(R.id.iv_delete)
        private val tvTipSwapping = itemView.findViewById<TextView>(R.id.tv_tip_swapping)
        private val tvTipFailed = itemView.findViewById<TextView>(R.id.tv_tip_failed)
        private val bottomMask = itemView.findViewById<View>(R.id.bottom_mask)
        // Listeners are attached once per holder, not on each bind, so a recycled holder acts on
        // whichever record bind stored last.
        init {
            // Block repeated taps for 500 ms
            itemView.setOnClickListener {
                itemView.isClickable = false

                item?.let {
                    // A tap on a processing or failed work does nothing except log the event
                    // below, and in every case the cell stays unclickable for 500 ms.
                    if (it.jobId.isValid() && it.status == "success") {
                        val ctx = itemView.context
                        // The jobId goes under the key "jobId", with an empty string if the record
                        // has gone null in the meantime.
                        ctx.startActivity(Intent(ctx, ResultActivity::class.java).withExtras(
                            Pair("jobId", item?.jobId ?: "")
                        ))
                    }
                }
                EventLogger.logEvent("mine_work_click")
                itemView.postDelayed({
                    itemView.isClickable = true
                }, 500)
            }
            // This tap has no delay. The icon is hidden for processing works and shown for failed
            // and successful ones.
            ivDelete.setOnClickListener {
                item?.let {
                    onDelete?.invoke(it)
                }
            }
        }

        fun bind(item: WorkRecord?) {
            this.item = item
            // Every bind starts by loading resultImage. The processing and fail branches then load
            // sourceImage into the same view, and that later Glide request replaces the earlier
            // one.
            Glide.with(ivImg).load(this.item?.resultImage).into(ivImg)
            // Processing shows the mask, icon and swapping tip, with no delete icon. Fail shows
            // the mask, failed tip and delete icon. Success shows the result image cached with
            // DiskCacheStrategy.ALL, the delete icon and the bottom mask.
            when (this.item?.status) {
                "processing" -> {
                    Glide.with(ivImg).load(this.item?.sourceImage).into(ivImg)
                    ivMask.visibility = View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    ivDelete.visibility = View.GONE
                    tvTipSwapping.visibility = View.VISIBLE
                    tvTipFailed.visibility = View.GONE
                    bottomMask.visibility = View.GONE
                }
                "fail" -> {
                    Glide.with(ivImg).load(this.item?.sourceImage).into(ivImg)
                    ivMask.visibility = View.VISIBLE
                    ivIcon.visibility = View.GONE
                    ivDelete.visibility = View.VISIBLE
                    tvTipSwapping.visibility = View.GONE
                    tvTipFailed.visibility = View.VISIBLE
                    bottomMask.visibility = View.GONE
                }
                "success" -> {
                    Glide.with(ivImg).load(this.item?.resultImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg)
                    ivMask.visibility = View.GONE
                    ivIcon.visibility = View.GONE
                    ivDelete.visibility = View.VISIBLE
                    tvTipSwapping.visibility = View.GONE
                    tvTipFailed.visibility = View.GONE
                    bottomMask.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: WorksViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksViewHolder {
        // Each holder gets onDelete once, when it is created.
        return WorksViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_layout_works, parent, false), onDelete)
    }

    /**
     * Null and empty input both leave the list empty. notifyDataSetChanged then redraws all rows
     * without per-item animations.
     */
    fun setItems(works: List<WorkRecord>?) {
        if (!works.isNullOrEmpty()) {
            items.clear()
            items.addAll(works)
        } else {
            items.clear()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
