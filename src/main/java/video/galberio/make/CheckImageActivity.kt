/*
 * Previews an image whose path comes in the launching intent and hands that path to CheckViewModel
 * for a face check. A null or empty "imagePath" extra closes the screen with a failure toast.
 * Otherwise the path goes to the preview view and to checkFace, and then the two buttons get their
 * click handlers.
 */
package video.galberio.make

import android.os.Bundle
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.ext.stringOf
import java.io.Serializable
import video.galberio.app.R
import video.galberio.app.databinding.MakeActivityCheckImageFaceLayoutBinding

class CheckImageActivity : BaseVmVbActivity<CheckViewModel, MakeActivityCheckImageFaceLayoutBinding>() {

    /**
     * Read from the intent on first access, then cached.
     */
    val templateModel: Serializable? by lazy { intent.getSerializableExtra("templateModel") }

    override fun initView(savedInstanceState: Bundle?) {
        val imagePath = intent.getStringExtra("imagePath")
        // The return stops an empty path reaching checkFace.
        if (imagePath.isNullOrEmpty()) {
            showToast(stringOf(R.string.str_fail))
            finish()
            return
        }
        getBinding().ivPreview.originPath = imagePath

        getViewModel().checkFace(imagePath)

        // Clicks are ignored for 500 ms after each tap
        val tvChangePhoto = getBinding().tvChangePhoto
        tvChangePhoto.setOnClickListener {
            tvChangePhoto.isClickable = false
            //重新选择图片
            finish()
            tvChangePhoto.postDelayed({ tvChangePhoto.isClickable = true }, 500L)
        }
        val tvConfirm = getBinding().tvConfirm
        tvConfirm.setOnClickListener {
            tvConfirm.isClickable = false
            tvConfirm.postDelayed({ tvConfirm.isClickable = true }, 500L)
        }
    }
}
