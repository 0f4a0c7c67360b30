/*
 * Serializable data holder for one product: an id for each store, an optional count, price and
 * discount strings (prices default to "--"), timestamps and its Play Billing ProductDetails.
 */
package video.galberio.net.model

import androidx.annotation.Keep
import com.android.billingclient.api.ProductDetails
import java.io.Serializable

@Keep
class UploadsSku: Serializable {
    var id: Int = 0
    var appleSku: String = ""
    var googleSku: String = ""
    var quotaCount: Int? = null
    var currentPrice: String = "--"
    var originalPrice: String = "--"
    var discount: String = ""
    var createdAt: String = ""
    var updatedAt: String = ""
    // GooglePay SKUDetail
    var productDetail: ProductDetails? = null
}
