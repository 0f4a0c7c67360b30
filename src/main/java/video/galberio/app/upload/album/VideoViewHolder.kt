/*
 * Keeps one video row's binding so the adapter can set its cover and duration.
 */
package video.galberio.app.upload.album

import androidx.recyclerview.widget.RecyclerView
import video.galberio.app.databinding.ViewHolderVideoAlbumLayoutBinding

class VideoViewHolder constructor(val binding: ViewHolderVideoAlbumLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
