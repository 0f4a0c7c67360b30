/*
 * Fills the pack grid and the quota from UploadRechargeViewModel's LiveData, which initData
 * triggers. The host dialog sets the close action and the offered item. Buying a pack records it
 * in buyingSku and starts the billing flow. The listener registered with PayClient takes that one
 * result, consumes each matching purchase and asks the view model to add the pack's quota. The
 * listener is removed in onDestroyView.
 */
package video.galberio.app.pay

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.ext.view.onSafeClickListener
import com.galberio.module_framework.util.LinkLauncher
import kotlinx.coroutines.launch
import video.faceswap.app.pay.ExchangeItem
import video.galberio.app.R
import video.galberio.app.databinding.ViewUploadBuyLayoutBinding
import video.galberio.net.model.UploadsSku

/**
 * Content of UploadsRechargeDialogFragment (a <fragment> tag in its layout): upload packs, the quota
 * left, and the purchase of a pack (bought, consumed, then credited to the quota).
 */
class UploadsRechargeFragment : BaseFragment<UploadRechargeViewModel, ViewUploadBuyLayoutBinding>() {

    /**
     * Set by bindExchangeItem; null behaves like UpLoads, so the grid shows and Continue buys a
     * pack.
     */
    private var exchangeItem: ExchangeItem? = null
    /**
     * The pack the next Continue buys; null until the list arrives, or when the list has fewer
     * than three packs and none is tapped.
     */
    private var selectedSku: UploadsSku? = null
    /**
     * Non-null only while a pack flow started here is pending. The listener ignores results while
     * it is null, so results of other flows, such as PaymentActivity's, are not credited here.
     */
    private var buyingSku: UploadsSku? = null

    override fun initView(savedInstanceState: Bundle?) {
        PayClient.addPurchasesUpdatedListener(purchasesUpdateListener)
        // Three packs per row.
        binding.skuList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.history.onSafeClickListener {
            startActivity(Intent(requireContext(), UploadHistoryActivity::class.java))
        }
        binding.moreDetail.onSafeClickListener {
            UploadLengthDialog().show(parentFragmentManager, "UploadLengthDialog")
        }
        binding.termOfUser.onSafeClickListener { LinkLauncher.openTerms(requireContext()) }
        binding.PrivacyPolicy.onSafeClickListener { LinkLauncher.openPrivacy(requireContext()) }
        binding.Continue.onSafeClickListener { buy() }
    }

    override fun observeData() {
        viewModel.skuDetailsLiveData.observe(viewLifecycleOwner) { list ->
            // UploadsAdapter starts with the third pack selected.
            selectedSku = list.getOrNull(2)
            binding.skuList.adapter = UploadsAdapter(list).apply { itemClickListener = { selectedSku = it } }
        }
        viewModel.quotaCountLiveData.observe(viewLifecycleOwner) {
            // Example: a quota of 5 shows "5 " followed by the uploads string.
            binding.uploadCount.text = "$it " + stringOf(R.string.str_video_uploads)
        }
        viewModel.rechargeLiveData.observe(viewLifecycleOwner) {
            showToast(if (it) R.string.str_recharge_success else R.string.str_recharge_fail)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showToast(R.string.str_net_error) }
    }

    override fun initData() {
        viewModel.queryQuotaConfig()
        viewModel.queryQuotaCount()
    }

    fun bindCloseButton(action: () -> Unit) {
        binding.close.onSafeClickListener { action() }
    }

    /**
     * Subscript offers the subscription (Continue opens PaymentActivity), UpLoads the packs.
     */
    fun bindExchangeItem(item: ExchangeItem?, isShowCoinsInfo: Boolean) {
        exchangeItem = item
        binding.uploadDescription.isVisible = isShowCoinsInfo
        binding.skuList.isVisible = item?.kind != ExchangeItem.SUBSCRIPT
    }

    private fun buy() {
        if (exchangeItem?.kind == ExchangeItem.SUBSCRIPT) {
            startActivity(Intent(requireContext(), PaymentActivity::class.java))
            return
        }
        // A pack whose product details have not loaded cannot be bought; the user sees a
        // description failure instead.
        val detail = selectedSku?.productDetail
        if (detail == null) {
            showToast(R.string.str_get_description_fail)
            return
        }
        // Set just before launching so the listener can match the result to this pack.
        buyingSku = selectedSku
        PayClient.launchPurchaseFlow(requireActivity(), detail)
    }

    private val purchasesUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        val sku = buyingSku ?: return@PurchasesUpdatedListener
        // Cleared first, so each flow is handled once, even when its result is a failure.
        buyingSku = null
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            showToast(R.string.str_recharge_fail)
            return@PurchasesUpdatedListener
        }
        lifecycleScope.launch {
            // Only purchased items of this pack's Google SKU count; pending ones are left
            // untouched.
            purchases?.filter { it.products.contains(sku.googleSku) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ?.forEach {
                    // A consumed pack can be bought again; only then is it credited.
                    if (PayClient.consumePurchase(it).billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A pack with a null quotaCount is credited as 0.
                        viewModel.addQuota(sku.quotaCount ?: 0)
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in initView; after this the fragment receives no further
        // billing results.
        PayClient.removePurchasesUpdatedListener(purchasesUpdateListener)
    }
}
