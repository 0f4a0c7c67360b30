/*
 * Holds the generated binding of one upload list item so the adapter can reach its views.
 */
package video.galberio.app.upload

import androidx.recyclerview.widget.RecyclerView
import video.galberio.app.databinding.ViewItemVideoUploadLayoutBinding

class VideoUploadViewHolder(val viewBinding: ViewItemVideoUploadLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
