/*
 * Row view with a title and, on the right, either an image or a text: a non-empty it_right_text
 * attribute, or a later setTextRight call, switches to text, otherwise the image shows. The styled
 * attributes are read once during construction and the TypedArray is recycled right after. A
 * data-binding adapter for it_text lets a layout expression update the title afterwards without
 * touching the right side.
 */
package video.galberio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import ext.gone
import ext.visible
import video.galberio.app.R
import video.galberio.app.databinding.ViewIconTextLayoutBinding

/***
 * 头像一个textview结合的view
 * ***/
class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    private val binding: ViewIconTextLayoutBinding =
        ViewIconTextLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.root.setBackgroundResource(R.drawable.riple_color_1c1c1c_bg)
        context.obtainStyledAttributes(attrs, R.styleable.IconTextView).let { attrs ->
            val textStr = attrs.getString(R.styleable.IconTextView_it_text)
            val rightTextStr = attrs.getString(R.styleable.IconTextView_it_right_text)
            // An absent or empty right text keeps the image, e.g. it_right_text="" still shows the
            // image and hides the text.
            if (rightTextStr.isNullOrEmpty()) {
                binding.image.visible()
                binding.rightText.gone()
            } else {
                binding.image.gone()
                binding.rightText.visible()
                binding.rightText.text = rightTextStr
            }
            binding.title.text = textStr
            // Recycled only after the last read, since a recycled TypedArray must not be used
            // again.
            attrs.recycle()
        }
    }

    /**
     * Only switches towards text mode; nothing here brings the image back, and even an empty
     * string hides the image.
     */
    fun setTextRight(text: String) {
        binding.image.gone()
        binding.rightText.visible()
        binding.rightText.text = text
    }

    companion object BindingAdapters {
        /**
         * Writes the field's current value into the title, as the it_text attribute does. Image
         * visibility is left as it is, and a null value shows as empty text.
         */
        @BindingAdapter("it_text")
        @JvmStatic
        fun bindText(view: IconTextView, text: ObservableField<String>) {
            view.binding.title.text = text.get()
        }
    }
}
