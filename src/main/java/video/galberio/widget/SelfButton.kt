/*
 * Button-like row with a text, an optional center image, an end image and a background, all set
 * from XML attributes, with a gradient background and a dp_16 text size as defaults. When
 * self_image_animator is true the end image starts nudging sideways endlessly at construction; the
 * animator is paused when the view leaves a window and resumed when it returns. content and
 * contentImage let code replace the text and center image after inflation.
 */
package video.galberio.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galberio.module_framework.ext.util.dpToPx
import ext.gone
import ext.visible
import video.galberio.app.R
import video.galberio.app.databinding.ViewButtonSelfLayoutBinding

class SelfButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding: ViewButtonSelfLayoutBinding =
        ViewButtonSelfLayoutBinding.inflate(LayoutInflater.from(context), this)

    var content: String = ""
        set(value) {
            binding.contentStr.text = value
            field = value
        }

    /**
     * -1 means nothing was assigned through this property; the setter passes the id straight to
     * setBackgroundResource and does not change visibility, so an image hidden because the
     * attribute was missing stays hidden.
     */
    var contentImage: Int = -1
        set(value) {
            binding.contentImage.setBackgroundResource(value)
            field = value
        }

    /**
     * Moves the end image 20 px right and back within each 1000 ms cycle; since the path already
     * ends at 0, REVERSE replays the same shape, and INFINITE keeps it going until paused or
     * cancelled.
     */
    private val endImageAnimator =
        ObjectAnimator.ofFloat(binding.endImage, "translationX", 0f, 20f, 0f)
            .apply {
                repeatMode = ValueAnimator.REVERSE;
                repeatCount = ValueAnimator.INFINITE;  //无限循环
                duration = 1000;
            }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SelfButton).let { attrs ->
            val contentStr = attrs.getString(R.styleable.SelfButton_self_content)
            binding.contentStr.text = contentStr

            val centerImage = attrs.getDrawable(R.styleable.SelfButton_self_content_image)
            if (centerImage == null) {
                binding.contentImage.gone()
            } else {
                binding.contentImage.setBackgroundDrawable(centerImage)
                binding.contentImage.visible()
            }

            val endImage = attrs.getDrawable(R.styleable.SelfButton_self_end_image)
            binding.endImage.setBackgroundDrawable(endImage)

            val attrBackground = attrs.getDrawable(R.styleable.SelfButton_self_background)
            if (attrBackground != null) {
                // A background given by attribute wins; otherwise the gradient drawable is used.
                background = attrBackground
            } else {
                setBackgroundResource(R.drawable.shape_button_gradient_aeffda_ffcf00_bg)
            }

            if (attrs.getBoolean(R.styleable.SelfButton_self_image_animator, false)) {
                endImageAnimator.start();
            }
            // The dp_16 dimension in pixels is the default, overridden by self_content_text_size;
            // COMPLEX_UNIT_PX keeps setTextSize from scaling the pixel value again.
            var size = resources.getDimensionPixelSize(com.longshi.module_framework.R.dimen.dp_16)
            size = attrs.getDimensionPixelSize(R.styleable.SelfButton_self_content_text_size, size)
            binding.contentStr.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            attrs.recycle()
        }
        // Runs after the superclass constructor, so these 16 dp top and bottom paddings replace
        // any padding set in XML.
        setPadding(0, dpToPx(16), 0, dpToPx(16))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Goes on with an animation paused when the view left the window.
        endImageAnimator.resume()
    }

    override fun onDetachedFromWindow() {
        // The endless animation would otherwise keep running and hold this view and its context.
        endImageAnimator.pause()
        super.onDetachedFromWindow()
    }
}
