/*
 * A header view that lets the user pick a video album from a panel that slides down from a
 * MotionLayout. Tapping the title opens or closes the panel, and picking a row stores the album id
 * in MediaImageLoader, sets the title, runs the change callback and closes the panel. loadAlbum
 * queries the albums off the main thread, marks the one matching the stored id, and hands the list
 * to the RecyclerView adapter. Expand and collapse act only when the motion progress sits exactly
 * at start (0) or end (1), so taps during an animation do nothing.
 */
package video.galberio.app.upload.album.widget

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ext.gone
import ext.visible
import kotlinx.coroutines.launch
import video.galberio.app.LocalIds
import video.galberio.app.R
import video.galberio.app.databinding.GalleryItemDialogAlbumItemsEasyPhotosBinding
import video.galberio.app.databinding.GalleryVideoDirSelectorViewBinding
import video.galberio.gallery.mvvm.ablum.Album

class VideoDirSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built on first use by setAlbumList, so it needs mBinding to be inflated; in edit mode
     * mBinding is never set.
     */
    private val mAlbumAdapter by lazy {
        mBinding.rvFaceDir.setupLinearLayout(orientation = RecyclerView.VERTICAL).setupBindingAdapter<Album, GalleryItemDialogAlbumItemsEasyPhotosBinding>(
            variableId = LocalIds.idAlbum,
            inflate = GalleryItemDialogAlbumItemsEasyPhotosBinding::inflate,
            onBind = { holder, item ->
                // A recycled row shows the check only when it now holds the selected album.
                val selected = selectedIndex == holder.bindingAdapterPosition
                holder.binding.ivAlbumCheck.visibility = if (selected) View.VISIBLE else View.GONE
                if (selected) {
                    selectedCheckView = holder.binding.ivAlbumCheck
                }
            }).also {
            // Clears the old row's flag and check first, then applies with refresh=true, so
            // picking the album that is already current still runs the callback and collapses.
            it.setOnItemClickListener { holder, album, position ->
                it.currentList.getOrNull(selectedIndex)?.apply {
                    isSelected = false
                    selectedCheckView?.gone()
                }
                selectedIndex = position

                applyAlbum(album, true)

                album.isSelected = true
                selectedCheckView = holder.binding.ivAlbumCheck
                holder.binding.ivAlbumCheck.visible()
            }
        }
    }

    private var selectedCheckView: View? = null

    /**
     * Starts at 0, so the first row shows the check until loadAlbum finds the current album's
     * index.
     */
    private var selectedIndex = 0

    private var albumChangedCallback: (() -> Unit)? = null

    /**
     * Until the first title tap succeeds, that tap is accepted only while the motion is at its
     * start.
     */
    private var firstClickPending = true

    private lateinit var mBinding: GalleryVideoDirSelectorViewBinding
    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.gallery_video_dir_selector_view, this, true)
        } else {
            mBinding = GalleryVideoDirSelectorViewBinding.inflate(LayoutInflater.from(context), this, true)
            mBinding.llTitle.setOnClickListener { onTitleClick(it) }
            // Turning clicks off for 500 ms keeps quick repeat taps from starting a second
            // collapse.
            mBinding.baClick.setOnClickListener {
                mBinding.baClick.isClickable = false
                collapse()
                mBinding.baClick.postDelayed({ mBinding.baClick.isClickable = true }, 500L)
            }
            mBinding.close.setOnClickListener {
                mBinding.close.isClickable = false
                if (context is Activity) {
                    context.onBackPressed()
                }
                mBinding.close.postDelayed({ mBinding.close.isClickable = true }, 500L)
            }
            // 360 is the closed arrow angle; expand turns it to 180 and collapse turns it back to
            // 360.
            mBinding.ivDirTab.rotation = 360f
            // Posting runs this after layout. It moves the panel up by the screen height so it
            // stays out of view before the first expand.
            post {
                hideOffscreen()
            }
        }
    }

    private fun onTitleClick(view: View) {
        if (firstClickPending) {
            // A first tap that lands mid-animation is dropped, and the flag stays set for the next
            // tap.
            if (mBinding.motionDir.progress != 0f) return
            firstClickPending = false
        }
        notifyMotionState {
            if (it) collapse() else expand()
        }
    }

    private fun hideOffscreen() {
        mBinding.conFaceDir.translationY = -resources.displayMetrics.heightPixels.toFloat()
    }

    private fun setAlbumList(albumList: List<Album>) {
        mAlbumAdapter.submitList(albumList)
    }

    fun applyAlbum(album: Album, refresh: Boolean) {
        // With the stored id 5 and album.id 5, nothing happens unless refresh is true.
        if (MediaImageLoader.currentAlbumId != album.id || refresh) {
            mBinding.tvCurrentDir.text = album.name
            MediaImageLoader.currentAlbumId = album.id
            albumChangedCallback?.invoke()
            collapse()
        }
    }

    fun setOnAlbumChangedListener(function: () -> Unit) {
        albumChangedCallback = function
    }

    fun notifyMotionState(call: (Boolean) -> Unit) {
        // The exact float checks mean a progress of 0.5 calls neither branch.
        if (mBinding.motionDir.progress == 1f) {
            call(true)
        } else if (mBinding.motionDir.progress == 0f) {
            call(false)
        }
    }

    /**
     * Passing inVisible=true leaves the arrow angle unchanged.
     */
    fun collapse(inVisible: Boolean = false) {
        if (mBinding.motionDir.progress != 1f) return
        // Reset the panel's offset in the end state before animating back
        mBinding.motionDir.getConstraintSet(R.id.end)
            .getConstraint(R.id.conFaceDir).transform.translationY = 0f
        mBinding.motionDir.transitionToStart()
        if (!inVisible) {
            mBinding.ivDirTab.animate().rotation(360f)
        }
    }

    fun expand() {
        if (mBinding.motionDir.progress != 0f) return
        // The start state sits one panel height above, so the panel slides in from the top
        val translation =
            mBinding.motionDir.getConstraintSet(R.id.start).getConstraint(R.id.conFaceDir).transform
        // Uses the panel's measured height, so before layout the height is 0 and the panel starts
        // with no offset.
        translation.translationY = -mBinding.conFaceDir.height.toFloat()
        mBinding.motionDir.transitionToEnd()
        mBinding.ivDirTab.animate().rotation(180f)
    }


    fun loadAlbum(refresh: Boolean = false) {
        AlbumQueryLoader.loadAsync(context.applicationContext, object : BaseCursorLoader.LoadCallback {
            override fun onCursorLoaded(cursor: Cursor?) {
                Log.d("Album", "loadAlbum onSuccess")
                (context as AppCompatActivity).lifecycleScope.launch {
                    cursor?.use {
                        // Each step moves the same cursor and yields it. Because toList pulls each
                        // item through map before the next moveToNext, fromCursor reads the
                        // current row.
                        val list = generateSequence {
                            if (it.moveToNext()) it else null
                        }.map { Album.fromCursor(it) }.toList()
                        // If no album matches the stored id, selectedIndex and the title stay as
                        // they were.
                        list.find { it.id == MediaImageLoader.currentAlbumId }?.let {
                            selectedIndex = list.indexOf(it)
                            it.isSelected = true
                            mBinding.tvCurrentDir.text = it.name
                            if (refresh) applyAlbum(it, refresh)
                        }
                        setAlbumList(list)
                    }
                }.invokeOnCompletion { cursor?.close() } // also when cancelled before it ran
            }

            // A failed query is only logged, and the adapter keeps its previous list.
            override fun onError(e: Throwable) {
                Log.d("Album", "loadAlbum onError" + e)
            }
        })
    }


}
