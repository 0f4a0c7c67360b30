/*
 * Shows a photo loaded by Glide from a path and can lay a scanning animation over it as a loading
 * state. The binding is created only outside the layout editor, so the path setter and the loading
 * methods rely on a running app.
 */
package video.galberio.make.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import video.galberio.app.R
import video.galberio.app.databinding.MakeGalleryViewFaceCheckLayoutBinding
import ext.gone
import ext.visible

class FaceCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: MakeGalleryViewFaceCheckLayoutBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.make_gallery_view_face_check_layout, this, true)
        } else {
            binding = MakeGalleryViewFaceCheckLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    var originPath: String? = null
        set(value) {
            field = value
            // Each assignment starts a new Glide load into the photo view, tied to this view.
            Glide.with(this)
                .load(value)
                .into(binding.ivPhoto)
        }

    fun showLoading() {
        binding.lavLoading.visible()
        // Setting vertical also stops any scan and rebuilds the scan strip, so it must come before
        // startScan.
        binding.lavLoading.setVertical(true)
        // startScan reads the view's current size to set its travel range, so posting it gives the
        // view that was just made visible a chance to be laid out first.
        post {
            binding.lavLoading.startScan()
        }
    }

    fun hideLoading() {
        // stopScan also puts the strip back at its starting position, ready for the next
        // showLoading.
        binding.lavLoading.gone()
        binding.lavLoading.stopScan()
    }
}
