/*
 * Shows a single row for a paged list's load state. LoadStateAdapter calls onCreateViewHolder,
 * which inflates gallery_item_image_loader and passes the adapter's retry callback to the holder.
 * It then calls onBindViewHolder, which hands each new LoadState to bindLoadState. That method
 * toggles the retry button and the Lottie progress animation: Loading shows and plays the
 * animation, Error shows only the retry button, and NotLoading hides both.
 */
package video.galberio.gallery.mvvm.ablum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import video.galberio.app.R
import ext.gone
import ext.visible

class RetryLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<RetryLoadStateAdapter.LoadStateViewHolder>() {

    /**
     * Every load state maps to the same view type, 1002, so one holder is rebound across states
     * and each branch of bindLoadState has to set both views.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return 1002
    }
    
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState:LoadState
    ): LoadStateViewHolder {
        return LoadStateViewHolder.create(parent, retry)
    }
    
    class LoadStateViewHolder(
        view: View,
        retry: () -> Unit
    ) : RecyclerView.ViewHolder(view) {
        
        val loaderView: View = view.findViewById(R.id.mlLoader)
        val retryButton: Button = view.findViewById(R.id.btnRetry)
        val progressAnimation: LottieAnimationView = view.findViewById(R.id.pbLoader)

        
        init {
            // The listener is wired once per holder, so a click calls the adapter's retry whatever
            // state was last bound.
            view.findViewById<Button>(R.id.btnRetry).setOnClickListener { retry() }
        }
        
        fun bindLoadState(loadState: LoadState) {
            when (loadState) {
                is LoadState.Loading -> {
                    retryButton.gone()
                    progressAnimation.visible()
                    progressAnimation.playAnimation()
                }

                is LoadState.Error -> {
                    retryButton.visible()
                    progressAnimation.gone()
                    // Stopping the animation as it is hidden keeps it from running while it is not
                    // shown.
                    progressAnimation.cancelAnimation()
                }

                is LoadState.NotLoading -> {
                    retryButton.gone()
                    progressAnimation.gone()
                    progressAnimation.cancelAnimation()
                }
            }
        }
        companion object {
            fun create(parent: ViewGroup, retry: () -> Unit): LoadStateViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gallery_item_image_loader, parent, false)
                return LoadStateViewHolder(view, retry)
            }
        }
    }
}
