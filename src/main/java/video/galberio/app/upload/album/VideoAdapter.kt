/*
 * Shows videos as rounded, center-cropped thumbnails with a minutes:seconds label and reports taps
 * through onItemClickListener. The adapter keeps the list it was given and getItems returns that
 * same list. Callers that change it must notify the adapter themselves.
 */
package video.galberio.app.upload.album

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import video.galberio.app.databinding.ViewHolderVideoAlbumLayoutBinding
import java.util.concurrent.TimeUnit

class VideoAdapter constructor(private val albumList: ArrayList<AlbumModel>) :
    RecyclerView.Adapter<VideoViewHolder>() {
    /**
     * When null, a tap only disables and then re-enables the row.
     */
    var onItemClickListener: ((AlbumModel) -> Unit)? = null

    fun getItems(): ArrayList<AlbumModel> {
        return albumList
    }

    /**
     * Minutes are not capped at 59: 125 gives "02:05" and 3725 gives "62:05".
     */
    fun formatDuration(durationSeconds: Long): String {
        val minutes = TimeUnit.SECONDS.toMinutes(durationSeconds)
        val seconds = durationSeconds - TimeUnit.MINUTES.toSeconds(minutes)

        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val album = albumList[position]

        val options = RequestOptions().transform(RoundedCorners(16))
        Glide
            .with(holder.itemView)
            .load(album.path)
            .centerCrop()
            .apply(
                options.transform(CenterCrop(), RoundedCorners(16))
            ) .into(holder.binding.videoCover)

        // Milliseconds are truncated to whole seconds, so 65999 ms shows as "01:05".
        holder.binding.videoTime.text= formatDuration(TimeUnit.MILLISECONDS.toSeconds(album.duration))

        val root = holder.binding.root
        root.setOnClickListener {
            // Block repeated taps until the delay has passed
            root.isClickable = false
            onItemClickListener?.let {
                it(album)
            }
            // Re-enables the row 500 ms after the listener has run.
            root.postDelayed({ root.isClickable = true }, 500L)
        }
    }

    /**
     * The row binding is inflated without a parent view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(
            ViewHolderVideoAlbumLayoutBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun getItemCount(): Int {
        return albumList.size
    }

}
