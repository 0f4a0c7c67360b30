/*
 * Holds the row binding so the adapter sets the row's views directly.
 */
package video.galberio.app.pay

import androidx.recyclerview.widget.RecyclerView
import video.galberio.app.databinding.ViewHolderUploadHistoryBinding

class HistoryViewHolder(val binding: ViewHolderUploadHistoryBinding) :
    RecyclerView.ViewHolder(binding.root)
