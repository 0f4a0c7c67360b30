/*
 * Loads the upload-pack price list from the server in the store's currency, joins each entry with
 * its store product detail from PayClient, and publishes the results through LiveData.
 * queryQuotaConfig picks the currency and fetches the list, then assembleSkuDetail fills in
 * productDetail. queryQuotaCount reads the user's upload quota, and addQuota credits it and then
 * reloads the count. An empty or failed config response shows up as a NetworkError on
 * errorLiveData.
 */
package video.galberio.app.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.request
import com.galberio.module_framework.network.NetworkError
import com.galberio.module_framework.util.UserSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import app.api.GalbeRioNetwork
import video.galberio.net.model.AddQuotaRequest
import video.galberio.net.model.UploadsSku

class UploadRechargeViewModel : BaseViewModel() {

    /**
     * Store ids are appended here by assembleSkuDetail on each call, and the whole list is passed
     * to the store query.
     */
    val googleSkus = arrayListOf<String>()
    val skuDetailsLiveData = MutableLiveData<List<UploadsSku>>()
    val quotaCountLiveData = MutableLiveData<Int>()
    val rechargeLiveData = MutableLiveData<Boolean>()

    /**
     * Parsed from PayConfig.productsJson on first access only; none of the methods shown here read
     * it.
     */
    val skuList: ArrayList<UploadsSku> by lazy {
        Gson().fromJson<ArrayList<UploadsSku>>(
            PayConfig.productsJson,
            object : TypeToken<ArrayList<UploadsSku>>() {}.type
        )
    }

    /**
     * 组装商品详情
     *
     */
    private suspend fun assembleSkuDetail(skus: List<UploadsSku>): List<UploadsSku> {
        skus.forEach {
            this.googleSkus.add(it.googleSku)
        }
        // If the store query throws, the result becomes null, so every sku keeps a null
        // productDetail and the load still completes.
        val inAppProductDetails =
            kotlin.runCatching { PayClient.queryInAppProductDetails(this.googleSkus) }
                .getOrNull()
        // Matches on productId, and a sku the store did not return gets null; for example, skus a
        // and b with only a returned leave b null.
        skus.forEach { uploadsSku ->
            uploadsSku.productDetail =
                inAppProductDetails?.firstOrNull { it.productId == uploadsSku.googleSku }
        }
        return skus
    }

    /**
     * get skus config
     */
    fun queryQuotaConfig(
        currencyType: String = "HKD"
    ) {
        viewModelScope.launch {
            // Keeps the argument when the store returns no product or the offer has no currency
            // code.
            var priceCurrencyCode = currencyType
            // The currency of the first store product decides which price list is requested
            val productDetails = PayClient.queryInAppProductDetails(arrayListOf("app_purchases_upload06"))
            if (productDetails != null && productDetails.isNotEmpty()) {
                priceCurrencyCode =
                    productDetails.first().oneTimePurchaseOfferDetails?.priceCurrencyCode ?: currencyType
            }
            request(
                block = {
                    GalbeRioNetwork.api.getQuotaConfig(
                        currencyType = priceCurrencyCode
                    )
                },
                success = {
                    if (it.isSucces() && it.data != null) {
                        // Runs the suspending store lookup before posting, so observers of
                        // skuDetailsLiveData get skus that already carry productDetail.
                        viewModelScope.launch {
                            val data = it.data!!
                            // A successful but empty list is reported the same way as a failed
                            // response.
                            if (data.isEmpty()) {
                                errorLiveData.value = NetworkError()
                            } else {
                                skuDetailsLiveData.value = assembleSkuDetail(data)
                            }
                        }
                    } else {
                        errorLiveData.value = NetworkError()
                    }
                },
                showLoading = true,
                showErrorToast = false
            )
        }
    }

    /**
     * 查询可用上传circle的数量
     */
    fun queryQuotaCount() {
        viewModelScope.launch {
            request(
                block = {
                    GalbeRioNetwork.api.getQuota(
                        userId = UserSession.getUserId()
                    )
                },
                success = {
                    if (it.isSucces() && it.data != null) {
                        // A failed or empty response leaves the previous count in
                        // quotaCountLiveData unchanged.
                        quotaCountLiveData.value = it.data!!.quotaCount
                    }
                }
            )
        }
    }

    /**
     * Credits a bought upload pack (operationType 1) to the user's quota, then reloads the count.
     */
    fun addQuota(count: Int) {
        request(
            block = {
                GalbeRioNetwork.api.addQuota(AddQuotaRequest().apply {
                    quota = count
                    userId = UserSession.getUserId()
                    operationType = 1
                })
            },
            success = {
                rechargeLiveData.value = it.isSucces()
                queryQuotaCount()
            }
        )
    }
}
