/*
 * Shows a drop-down panel for choosing an image album and keeps ImageAlbumLoader.albumId in step
 * with the user's choice. loadAlbums reads album rows from AlbumLoader, builds Album objects on
 * the host activity's lifecycle scope, marks the one whose id matches the stored albumId, and
 * hands the list to a lazily built RecyclerView adapter. Tapping the title toggles a MotionLayout
 * between its start (collapsed) and end (expanded) states. Tapping a row goes through selectAlbum,
 * which stores the id, updates the title, calls the listener and collapses. selectedPosition and
 * selectedCheckView are shared by the row binder and the click handler, so that one check mark is
 * shown at a time.
 */
package video.galberio.gallery.mvvm.widget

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
import video.galberio.app.databinding.GalleryFaceDirSelectorViewBinding
import video.galberio.app.databinding.GalleryItemDialogAlbumItemsEasyPhotosBinding
import video.galberio.gallery.mvvm.ablum.Album
import video.galberio.gallery.mvvm.ablum.AlbumLoader
import video.galberio.gallery.mvvm.ablum.AlbumLoaderCallback
import video.galberio.gallery.mvvm.ablum.ImageAlbumLoader

/**
 * JvmOverloads produces the one- to four-argument constructors, so the view can be inflated from
 * XML.
 */
class FaceDirSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mBinding: GalleryFaceDirSelectorViewBinding
    /**
     * Stays true until a title click happens while the panel is exactly at progress 0.
     */
    private var firstToggle = true
    /**
     * The check icon last shown as selected; the click handler hides it before showing the new
     * one.
     */
    private var selectedCheckView: View? = null
    private var dirChangeListener: (() -> Unit)? = null

    /**
     * Index into the adapter's current list. If loadAlbums finds no matching album it keeps its
     * old value, so with the default 0 the first row is the one shown checked.
     */
    private var selectedPosition = 0
    /**
     * Built on first use, which is the first setAlbumList call. By then mBinding has been inflated
     * outside edit mode.
     */
    private val albumAdapter by lazy {
        mBinding.rvFaceDir.setupLinearLayout(orientation = RecyclerView.VERTICAL).bindDataBindingAdapter<Album, GalleryItemDialogAlbumItemsEasyPhotosBinding>(
            LocalIds.idAlbum,
            GalleryItemDialogAlbumItemsEasyPhotosBinding::inflate,
            { viewHolder, _ ->
                // A recycled row shows the check only when it now holds the selected album.
                val selected = selectedPosition == viewHolder.bindingAdapterPosition
                viewHolder.binding.ivAlbumCheck.visibility = if (selected) View.VISIBLE else View.GONE
                if (selected) {
                    selectedCheckView = viewHolder.binding.ivAlbumCheck
                }
            }
        ).apply {
            // The previous album is cleared before selectedPosition moves, because getOrNull reads
            // the old index. selectAlbum is passed true, so tapping the already chosen album still
            // calls the listener and collapses.
            this.setOnItemClickListener { holder, album, i ->
                val items = this.currentList
                // Clear the check mark of the previously selected album
                items.getOrNull(selectedPosition)?.let {
                    it.isSelected = false
                    selectedCheckView?.gone()
                }
                selectedPosition = i
                selectAlbum(album, true)
                album.isSelected = true
                selectedCheckView = holder.binding.ivAlbumCheck
                selectedCheckView?.visible()
            }
        }
    }

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.gallery_face_dir_selector_view, this, true)
        } else {
            mBinding = GalleryFaceDirSelectorViewBinding.inflate(LayoutInflater.from(context), this, true)
            mBinding.apply {
                llTitle.setOnClickListener {
                    // The first toggle is only allowed once the panel is fully at the start state
                    if (firstToggle) {
                        if (motionDir.progress == 0f) firstToggle = false
                        else return@setOnClickListener
                    }
                    // A click that lands mid-animation is dropped, because dispatchProgress acts
                    // only at progress 0 or 1.
                    dispatchProgress { expanded -> if (expanded) collapse() else expand() }
                }
                baClick.setOnClickListener {
                    // Ignore repeated clicks for a short time
                    baClick.isClickable = false
                    // Clickable again after 500 ms, so a double tap triggers a single collapse.
                    collapse()
                    baClick.postDelayed({
                        baClick.isClickable = true
                    }, 500)
                }
                close.setOnClickListener {
                    close.isClickable = false
                    (context as? Activity)?.apply {
                        // Goes back only when the context is an Activity; otherwise the click does
                        // nothing except the 500 ms lockout.
                        onBackPressed()
                    }
                    close.postDelayed({
                        close.isClickable = true
                    }, 500)
                }
                // Matches the rotation collapse animates to; expand turns it to 180.
                ivDirTab.rotation = 360f
            }
            // Runs after the view is attached. It moves the panel one screen height up, out of
            // sight, for example to -2400 on a 2400 px tall display.
            post {
                mBinding.apply {
                    conFaceDir.apply {
                        translationY = -root.resources.displayMetrics.heightPixels.toFloat()
                    }
                }
            }
        }
    }

    fun setOnDirChangeListener(function: () -> Unit) {
        this.dirChangeListener = function
    }

    /**
     * With refresh true, the stored album is re-selected, which calls the listener and collapses
     * even though the id is unchanged.
     */
    fun loadAlbums(refresh: Boolean = false) {
        AlbumLoader.loadAlbums(context.applicationContext, object : AlbumLoaderCallback.Listener {
            override fun onSuccess(cursor: Cursor?) {
                Log.d("Album", "loadAlbum onSuccess")
                (context as AppCompatActivity).lifecycleScope.launch {
                    cursor?.use {
                        // Reads rows until moveToNext returns false, so an empty cursor gives an
                        // empty list.
                        val albumList = generateSequence { if (cursor.moveToNext()) cursor else null }.map { Album.fromCursor(it) }.toList()
                        val selectedAlbum = albumList.find { it.id == ImageAlbumLoader.albumId }
                        selectedAlbum?.apply {
                            selectedPosition = albumList.indexOf(this)
                            this.isSelected = true
                            mBinding.tvCurrentDir.text = name
                            if (refresh) selectAlbum(this, true)
                        }
                        setAlbumList(albumList)
                    }
                }.invokeOnCompletion { cursor?.close() } // also when cancelled before it ran
            }

            override fun onError(e: Throwable) {
                Log.d("Album", "loadAlbum onError$e")
            }
        })
    }

    /**
     * Any progress strictly between 0 and 1 matches neither branch, so call is not run.
     */
    private fun dispatchProgress(call: (expanded: Boolean) -> Unit) {
        mBinding.apply {
            when (motionDir.progress) {
                1f -> call(true)
                0f -> call(false)
            }
        }
    }

    private fun collapse(inVisible: Boolean = false) {
        mBinding.apply {
            if (motionDir.progress == 1f) {
                motionDir.getConstraintSet(R.id.end).getConstraint(R.id.conFaceDir).transform.translationY = 0f
                motionDir.transitionToStart()
                // The arrow is rotated back only when inVisible is false; every call in this class
                // uses that default.
                if (!inVisible) {
                    ivDirTab.animate().rotation(360f)
                }
            }
        }
    }

    private fun expand() {
        mBinding.apply {
            if (motionDir.progress == 0f) {
                // Writes minus the panel height, e.g. -600 for a 600 px panel; collapse writes 0
                // into the end state instead.
                motionDir.getConstraintSet(R.id.start).getConstraint(R.id.conFaceDir).transform.translationY = -conFaceDir.height.toFloat()
                motionDir.transitionToEnd()
                ivDirTab.animate().rotation(180f)
            }
        }
    }

    private fun getMAlbumAdapter() = this.albumAdapter

    private fun setAlbumList(albumList: List<Album>) {
        getMAlbumAdapter().submitList(albumList)
    }


    /**
     * With refresh false this acts only when the id changes. For example, ids 5 then 5 do nothing,
     * while ids 5 then 7 update the title, call the listener and collapse.
     */
    private fun selectAlbum(album: Album, refresh: Boolean) {
        if (ImageAlbumLoader.albumId != album.id || refresh) {
            mBinding.tvCurrentDir.text = album.name
            ImageAlbumLoader.albumId = album.id
            dirChangeListener?.invoke()
            collapse()
        }
    }
}
