/*
 * Selectable option card for one SKU: a name, up to two price labels that become visible once
 * assigned, and a checkbox that mirrors the selection. setSelect swaps the selected and unselected
 * background drawables, ticks the checkbox and records the flag that isSkuSelected reports; the
 * view starts unselected. Background, checkbox and flag stay in step only while selection changes
 * go through setSelect.
 */
package video.galberio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ext.visible
import video.galberio.app.R
import video.galberio.app.databinding.ViewPaymentSkuLayoutBinding

class PaymentSkuView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Separate from the platform View selection state; only setSelect changes it.
     */
    private var selected = false
    private val binding: ViewPaymentSkuLayoutBinding =
        ViewPaymentSkuLayoutBinding.inflate(LayoutInflater.from(context), this)
    var skuName: String = ""
        set(value) {
            binding.skuName.text = value
            field = value
        }
    /**
     * Any assignment, even an empty string, makes the label visible; until then its visibility is
     * whatever the layout gives it.
     */
    var price1Str: String = ""
        set(value) {
            binding.price1.text = value
            binding.price1.visible()
            field = value
        }
    var price2Str: String = ""
        set(value) {
            binding.price2.text = value
            binding.price2.visible()
            field = value
        }

    init {
        setBackgroundResource(R.drawable.shape_payement_sku_unselect_bg)
        // Only sku_name is read; the skuName property still returns "" until code assigns it, even
        // when the attribute filled the label.
        context.obtainStyledAttributes(attributeSet, R.styleable.SkuViewStyleable)?.let { attrs ->
            val skuName = attrs.getString(R.styleable.SkuViewStyleable_sku_name)
            binding.skuName.text = skuName
            attrs.recycle()
        }
    }

    fun isSkuSelected(): Boolean {
        return selected
    }

    fun setSelect(isSelect: Boolean) {
        if (isSelect) {
            setBackgroundResource(R.drawable.shape_payement_sku_select_bg)
        } else {
            setBackgroundResource(R.drawable.shape_payement_sku_unselect_bg)
        }
        binding.checkbox.isChecked = isSelect
        selected = isSelect
    }
}
