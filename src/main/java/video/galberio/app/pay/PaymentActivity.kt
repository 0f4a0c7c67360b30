/*
 * Loads the subscription product once in initData, then prices both plans from its offers by base
 * plan id. Continue checks existing purchases before starting the billing flow for the selected
 * plan; Restore only runs that check. Billing results come through a listener registered with
 * PayClient in initView and removed in onDestroy. Purchases of the pro product are acknowledged,
 * and each OK result credits the selected plan's uploads and then closes.
 */
package video.galberio.app.pay

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.api.GalbeRioNetwork
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.ext.view.onSafeClickListener
import com.galberio.module_framework.util.LinkLauncher
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import video.galberio.app.R
import video.galberio.app.databinding.ActivityPaymentLayoutBinding
import video.galberio.net.model.AddQuotaRequest
import video.galberio.net.model.PaymentClose

/**
 * Subscription paywall: the weekly and yearly plans of PayConfig.proSku. Closing it after a purchase, a restore or
 * the "already pro" answer posts PaymentClose; Close and Back only finish.
 */
class PaymentActivity : BaseVmVbActivity<BaseViewModel, ActivityPaymentLayoutBinding>() {

    /**
     * Null until querySubscriptSkus returns; every offer and price lookup reads it, so until then
     * prices show "--" and subscribe reports a failure.
     */
    private var proProductDetails: ProductDetails? = null
    /**
     * The base plan that Continue buys and addQuota credits; weekly unless paySku2 was tapped.
     */
    private var selectedPlan = PayConfig.weeklyProSku

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and removed in onDestroy, so PayClient calls this listener only while
        // the activity exists.
        PayClient.addPurchasesUpdatedListener(purchasesUpdateListener)
        lifecycle.addObserver(binding.player)
        binding.player.post {
            binding.player.playRaw(R.raw.subscription)
        }
        selectPlan(PayConfig.weeklyProSku)
        binding.paySku1.setOnClickListener { selectPlan(PayConfig.weeklyProSku) }
        binding.paySku2.setOnClickListener { selectPlan(PayConfig.yearlyProSku) }
        binding.payContinue.onSafeClickListener { subscribe() }
        binding.restore.onSafeClickListener { restore() }
        binding.termOfUser.onSafeClickListener { LinkLauncher.openTerms(this) }
        binding.PrivacyPolicy.onSafeClickListener { LinkLauncher.openPrivacy(this) }
        binding.close.onSafeClickListener { finish() }
    }

    override fun initData() {
        querySubscriptSkus()
    }

    private fun querySubscriptSkus() {
        lifecycleScope.launch {
            // Each call replaces the details, so the retry from subscribe also refreshes both
            // prices.
            proProductDetails = PayClient.querySubsProductDetails(PayConfig.proSku)
            binding.paySku1.price1Str = priceOf(PayConfig.weeklyProSku, R.string.str_week)
            binding.paySku2.price1Str = priceOf(PayConfig.yearlyProSku, R.string.str_year)
        }
    }

    /**
     * The first subscription offer whose basePlanId equals the plan, or null when the details are
     * missing or hold no such offer.
     */
    private fun offerOf(plan: String) =
        proProductDetails?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == plan }

    /**
     * Example: a weekly first pricing phase formatted "$4.99" gives "$4.99/" plus the week string;
     * a missing offer gives "--/" plus it.
     */
    private fun priceOf(plan: String, unit: Int) =
        (offerOf(plan)?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: "--") + "/" + stringOf(unit)

    private fun selectPlan(plan: String) {
        selectedPlan = plan
        binding.paySku1.setSelect(plan == PayConfig.weeklyProSku)
        binding.paySku2.setSelect(plan == PayConfig.yearlyProSku)
    }

    /**
     * Counts a purchase only if it is both purchased and acknowledged; a failed query or an empty
     * list gives false.
     */
    private suspend fun ownsSubscription(): Boolean {
        val result = PayClient.querySubsPurchases()
        return result.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            result.purchasesList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged }
    }

    private fun subscribe() {
        val offer = offerOf(selectedPlan)
        if (offer == null) {
            showToast(R.string.str_get_description_fail)
            querySubscriptSkus()
            return
        }
        lifecycleScope.launch {
            // Someone who already owns an acknowledged purchase is marked pro, and the paywall
            // closes without starting a billing flow.
            if (ownsSubscription()) {
                AnalyticsTracker.setProUser(true)
                showToast(R.string.str_you_are_already_pro_user)
                close()
                return@launch
            }
            PayClient.launchSubscriptionFlow(this@PaymentActivity, proProductDetails!!, offer)
        }
    }

    private fun restore() {
        lifecycleScope.launch {
            if (ownsSubscription()) {
                showToast(R.string.str_buy_success)
                AnalyticsTracker.setProUser(true)
                close()
            } else {
                showToast(R.string.str_no_subscription)
            }
        }
    }

    /**
     * A failed billing result goes straight to onPurchaseUpdate. On OK, only purchases containing
     * proSku are acknowledged, and each acknowledgement result is handled there in turn.
     */
    private val purchasesUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            onPurchaseUpdate(billingResult)
            return@PurchasesUpdatedListener
        }
        lifecycleScope.launch {
            // A null purchase list does nothing; several matching purchases each bring their own
            // toast, credit and close.
            purchases?.filter { it.products.contains(PayConfig.proSku) }?.forEach {
                PayClient.acknowledgePurchase(it) { result -> onPurchaseUpdate(result) }
            }
        }
    }

    /**
     * Maps a billing response to feedback. OK marks the user pro and credits uploads. A lost or
     * unavailable service reports a network error. Anything else, a user cancel included, reports
     * a purchase failure.
     */
    private fun onPurchaseUpdate(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                showToast(R.string.str_buy_success)
                AnalyticsTracker.setProUser(true)
                // addQuota completes before close posts PaymentClose and finishes.
                lifecycleScope.launch {
                    addQuota(selectedPlan)
                    close()
                }
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                showToast(R.string.str_net_error)

            else -> showToast(R.string.str_buy_fail)
        }
    }

    /**
     * Credits the plan's uploads: yearly 100 (operationType 2), weekly 20 (operationType 3).
     */
    private suspend fun addQuota(plan: String) {
        // runCatching catches any exception from the call, so addQuota always returns normally to
        // onPurchaseUpdate.
        runCatching {
            GalbeRioNetwork.api.addQuota(AddQuotaRequest().apply {
                quota = if (plan == PayConfig.yearlyProSku) 100 else 20
                userId = UserSession.getUserId()
                operationType = if (plan == PayConfig.yearlyProSku) 2 else 3
            })
        }
    }

    private fun close() {
        EventBus.getDefault().post(PaymentClose())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops PayClient from calling back into a destroyed activity.
        PayClient.removePurchasesUpdatedListener(purchasesUpdateListener)
    }
}
