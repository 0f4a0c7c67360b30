/*
 * Binds each UploadVideoModel to a row by its status. It reports deletes, re-uploads and taps
 * through three optional callbacks, which stay null and do nothing until their setters run. Each
 * callback gets the model and the holder's adapter position, read at click time rather than at
 * bind time.
 */
package video.galberio.app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galberio.module_framework.ext.loadImage
import com.galberio.module_framework.util.FormatUtil
import video.galberio.app.R
import video.galberio.app.databinding.ViewItemVideoUploadLayoutBinding
import video.galberio.net.model.UploadVideoModel

/**
 * Uploaded videos: 4 done (swap), 3 uploading (progress), 0 under review, below 0 failed (upload
 * again).
 */
class UploadAdapter(private val list: MutableList<UploadVideoModel>) : RecyclerView.Adapter<VideoUploadViewHolder>() {
    private var onDeleteClick: ((UploadVideoModel, Int) -> Unit)? = null
    private var onUploadClick: ((UploadVideoModel, Int) -> Unit)? = null
    private var onItemClick: ((UploadVideoModel, Int) -> Unit)? = null

    fun setOnDeleteClick(action: (UploadVideoModel, Int) -> Unit) {
        onDeleteClick = action
    }

    fun setOnUploadClick(action: (UploadVideoModel, Int) -> Unit) {
        onUploadClick = action
    }

    fun setOnItemClick(action: (UploadVideoModel, Int) -> Unit) {
        onItemClick = action
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoUploadViewHolder(ViewItemVideoUploadLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VideoUploadViewHolder, position: Int) {
        val video = list[position]
        holder.viewBinding.run {
            videoThumb.loadImage(video.videoPath ?: video.content)
            videoDuration.text = FormatUtil.formatDuration(video.duration)
            swap.isVisible = video.status == 4
            processLl.isVisible = video.status == 3 || video.status == 0
            // This text is set for every status but is seen only while processLl is visible, that
            // is for statuses 3 and 0.
            uploadingText.setText(if (video.status == 3) R.string.str_uploading else R.string.str_video_reviewing)
            progressBar.isVisible = video.status == 3
            progressBar.progress = video.progress
            // Example: progress 42 with status 3 shows "42%"; other statuses clear the text, so a
            // recycled row keeps no stale percentage.
            processTxt.text = if (video.status == 3) "${video.progress}%" else ""
            reUploadLl.isVisible = video.status < 0
            // The delete icon hides only while the video is uploading.
            ivDelete.isVisible = video.status != 3
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row was removed
            // before the click is handled.
            ivDelete.setOnClickListener { onDeleteClick?.invoke(video, holder.bindingAdapterPosition) }
            reUploadTv.setOnClickListener { onUploadClick?.invoke(video, holder.bindingAdapterPosition) }
            // Rows of any status other than 4 receive the click and ignore it.
            root.setOnClickListener {
                if (video.status == 4) onItemClick?.invoke(video, holder.bindingAdapterPosition)
            }
        }
    }
}
