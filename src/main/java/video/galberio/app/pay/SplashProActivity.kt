/*
 * Shows a first-open weekly subscription offer. On start it registers a purchase listener with
 * PayClient, queries the "swapme_first_weekly" product, picks its "weekly-firstopen-pro" base plan
 * and shows that plan's first price. Tapping subscribe first checks existing subscriptions and
 * otherwise launches the billing flow. Results come back through the listener, which acknowledges
 * each purchase and then grants quota over the network before opening MainActivity. Restore
 * reconnects billing if needed and counts any acknowledged subscription as success. Every exit
 * goes through goToMainAndFinish, and onDestroy removes the listener added in initView.
 */
package video.galberio.app.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.EventLogger
import app.api.GalbeRioNetwork
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.galberio.module_framework.base.activity.BaseVmDbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.util.withExtras
import com.galberio.module_framework.util.LinkLauncher
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import video.faceswap.app.MainActivity
import video.galberio.app.R
import video.galberio.app.databinding.ActivitySplashProGuideLayoutBinding
import video.galberio.net.model.AddQuotaRequest

/**
 * Uses the base ViewModel only; screen state lives in the three fields below, which
 * querySubscriptSkus fills.
 */
class SplashProActivity : BaseVmDbActivity<BaseViewModel, ActivitySplashProGuideLayoutBinding>() {

    /**
     * Null until the product query returns; SubscribeClickListener treats null as "not loaded" and
     * re-queries instead of launching billing.
     */
    private var weeklyProductDetails: ProductDetails? = null
    private var selectedOffer: ProductDetails.SubscriptionOfferDetails? = null
    /**
     * Each query appends to this list and nothing clears it; firstOrNull takes the earliest
     * matching offer, so repeated entries don't change the choice.
     */
    private val offerList = ArrayList<ProductDetails.SubscriptionOfferDetails>()

    override fun onPreInit() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before the product query, so a purchase update that arrives at any later
        // point reaches this screen.
        PayClient.addPurchasesUpdatedListener(purchasesUpdateListener)
        querySubscriptSkus()
        // View.post defers playback until the player view is attached and its queued work has run.
        binding.player.post {
            binding.player.playRaw(R.raw.subscription)
        }
        // Each listener makes its button unclickable on tap and clickable again 500 ms later,
        // which throttles repeated taps.
        binding.close.setOnClickListener(CloseClickListener(binding.close, 500L, this))
        binding.restore.setOnClickListener(RestoreClickListener(binding.restore, 500L, this))
        binding.subscribeBtn.setOnClickListener(SubscribeClickListener(binding.subscribeBtn, 500L, this))
        binding.termOfUser.setOnClickListener(TermsClickListener(binding.termOfUser, 500L, this))
        binding.PrivacyPolicy.setOnClickListener(PrivacyClickListener(binding.PrivacyPolicy, 500L, this))
        EventLogger.logEvent("subscription1_page_viewed")
    }

    /**
     * Maps the product id to a quota grant. "swapme-yearly-pro" sends quota 100 with operation
     * type 2, and any other id sends quota 20 with type 3. The only caller passes
     * "weekly-firstopen-pro", so it sends 20 and 3. A null or empty id sends nothing.
     */
    private suspend fun addQuotaForProduct(productId: String?) {
        if (productId.isNullOrEmpty()) return
        showLoading(isLoading = true)
        // runCatching swallows any exception from the request, so loading is dismissed and the
        // caller goes on to the main screen whether or not the grant succeeded.
        runCatching {
            GalbeRioNetwork.api.addQuota(AddQuotaRequest().apply {
                quota = if (productId == "swapme-yearly-pro") {
                    100
                } else {
                    20
                }
                userId = UserSession.getUserId()
                operationType = if (productId == "swapme-yearly-pro") {
                    2
                } else {
                    3
                }
            })
        }
        dismissLoading()
    }

    /**
     * ITEM_ALREADY_OWNED skips acknowledgement and goes straight to the main screen. For any other
     * code, each returned purchase is acknowledged and onPurchaseUpdate handles the
     * acknowledgement result. A null purchase list does nothing.
     */
    private val purchasesUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            goToMainAndFinish()
        } else {
            lifecycleScope.launch {
                if (purchases == null) return@launch
                for (purchase in purchases) {
                    // The callback runs once per purchase, so several purchases in one update
                    // produce several toasts and quota grants.
                    PayClient.acknowledgePurchase(purchase) {
                        run {
                            onPurchaseUpdate(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the acknowledgement result rather than the purchase result itself. On success the
     * quota grant and the navigation run in order inside one coroutine, so the screen stays open
     * until the grant request returns. The success event is logged at once, without waiting for
     * that coroutine.
     */
    private fun onPurchaseUpdate(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                showToast(R.string.str_buy_success)
                AnalyticsTracker.setProUser(true)
                lifecycleScope.launch {
                    addQuotaForProduct("weekly-firstopen-pro")
                    goToMainAndFinish()
                }
                EventLogger.logEventWithParam("subscription1_completed_success", Pair("subscription_period", "weekly-firstopen-pro"))
            }

            // Already owned at acknowledgement time: nothing is shown or logged.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            }

            // Connection failures get the network-error toast; both failure branches log the same
            // failed event with the same period value.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                showToast(R.string.str_net_error)
                EventLogger.logEventWithParam("subscription1_completed_failed", Pair("subscription_period", "weekly-firstopen-pro"))
            }

            else -> {
                showToast(R.string.str_buy_fail)
                EventLogger.logEventWithParam("subscription1_completed_failed", Pair("subscription_period", "weekly-firstopen-pro"))
            }
        }
    }

    /**
     * Loads the weekly product in a coroutine and selects the "weekly-firstopen-pro" plan. The
     * label is the first pricing phase's formatted price, a slash and the week string, for example
     * "$2.99/" followed by that string.
     */
    private fun querySubscriptSkus() {
        lifecycleScope.launch {
            showLoading(isLoading = true)
            weeklyProductDetails = PayClient.querySubsProductDetails("swapme_first_weekly")
            weeklyProductDetails?.subscriptionOfferDetails?.let { list -> offerList.addAll(list) }
            selectedOffer = offerList.firstOrNull { it.basePlanId == "weekly-firstopen-pro" }
            // Without the matching plan nothing can be bought, so the screen leaves for the main
            // activity. The lines below still run, so loading is dismissed either way.
            if (selectedOffer == null) {
                showToast(R.string.str_get_description_fail)
                goToMainAndFinish()
            }
            selectedOffer?.let { offer ->
                if (offer.pricingPhases.pricingPhaseList.isNotEmpty()) {
                    val price = offer.pricingPhases.pricingPhaseList.first()
                    binding.subscribePrice.text = price.formattedPrice + "/" + stringOf(R.string.str_week)
                }
            }
            dismissLoading()
        }
    }

    /**
     * The launch switches to the Main dispatcher, so billing callbacks on any thread can call
     * this; it starts MainActivity and then finishes this screen.
     */
    private fun goToMainAndFinish() {
        lifecycleScope.launch(Main) {
            startActivity(Intent(this@SplashProActivity, MainActivity::class.java).withExtras())
            finish()
        }
    }

    /**
     * Restore Subscription
     * 1、查询验证当前订阅。
     */
    private fun restoreSubscription() {
        // When billing is not connected, it connects first and queries only on an OK response.
        // That callback hops to Main before touching the UI. When billing is already connected, it
        // queries straight away. Both paths share the same success action.
        lifecycleScope.launch {
            if (PayClient.connectionState != BillingClient.ConnectionState.CONNECTED) {
                showLoading(isLoading = true)
                PayClient.startConnection { responseCode ->
                    lifecycleScope.launch(Main) {
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            queryRestorePurchases {
                                showToast(R.string.str_buy_success)
                                AnalyticsTracker.setProUser(true)
                                goToMainAndFinish()
                            }
                        } else {
                            showToast(R.string.str_get_description_fail)
                        }
                    }
                }
            } else {
                queryRestorePurchases {
                    showToast(R.string.str_buy_success)
                    AnalyticsTracker.setProUser(true)
                    goToMainAndFinish()
                }
            }
        }
    }

    /**
     * Succeeds when the query returns OK and at least one returned subscription is acknowledged.
     * For example, one unacknowledged and one acknowledged purchase gives success. Purchase state
     * is not checked here, unlike in SubscribeClickListener.
     */
    private fun queryRestorePurchases(restoreSuccess: () -> Unit) {
        lifecycleScope.launch {
            showLoading(isLoading = true)
            val result = PayClient.querySubsPurchases()
            var success = false
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK && result.purchasesList
                    .isNotEmpty()
            ) {
                for (purchase in result.purchasesList) {
                    success = success || purchase.isAcknowledged
                }
            }
            if (success) {
                restoreSuccess.invoke()
            } else {
                showToast(R.string.str_no_subscription)
            }
            dismissLoading()
        }
    }

    /**
     * The default handling finishes this activity, and the main screen is still opened afterwards,
     * so pressing back lands there.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goToMainAndFinish()
    }

    /**
     * Unregisters the listener added in initView so PayClient stops calling into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        PayClient.removePurchasesUpdatedListener(purchasesUpdateListener)
    }

    /**
     * A nested class rather than an inner one, so it reaches the activity's private members
     * through the activity passed to it; every button listener below follows the same pattern.
     */
    class CloseClickListener(
        private val button: View, private val delayMillis: Long,
        private val activity: SplashProActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            button.isClickable = false
            activity.goToMainAndFinish()
            EventLogger.logEvent("subscription1_close_click")
            button.postDelayed(CloseReenableRunnable(button), delayMillis)
        }
    }

    /**
     * Makes the button clickable again once the delay posted in onClick has passed.
     */
    private class CloseReenableRunnable(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }

    class RestoreClickListener(
        private val button: View, private val delayMillis: Long,
        private val activity: SplashProActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            button.isClickable = false
            // restoreSubscription works in its own coroutine, so the button becomes clickable
            // after 500 ms even if the query is still running.
            activity.restoreSubscription()
            button.postDelayed(RestoreReenableRunnable(button), delayMillis)
        }
    }

    private class RestoreReenableRunnable(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }

    /**
     * Continue Click
     * 1、未获取到商品时重新查询。
     * 2、点击按钮，检测订阅。
     */
    class SubscribeClickListener(
        private val button: View, private val delayMillis: Long,
        private val activity: SplashProActivity,
    ) : View.OnClickListener {
        /**
         * When product and plan are loaded, it checks existing subscriptions first. Any purchased
         * and acknowledged one marks the user pro, and if the tracker then reports VIP, billing is
         * skipped. Otherwise it launches the billing flow, and its result arrives through
         * purchasesUpdateListener. When the product was not loaded, it queries again, connecting
         * billing first if needed.
         */
        override fun onClick(v: View) {
            button.isClickable = false
            activity.lifecycleScope.launch {
                if (activity.weeklyProductDetails != null && activity.selectedOffer != null) {
                    val result = PayClient.querySubsPurchases()
                    // 1、检测已有订阅
                    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK && result.purchasesList
                            .isNotEmpty()
                    ) {
                        for (purchase in result.purchasesList) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged) {
                                // 处理已购
                                AnalyticsTracker.setProUser(true)
                            }
                        }
                        if (AnalyticsTracker.isVip()) {
                            activity.showToast(R.string.str_you_are_already_pro_user)
                            activity.goToMainAndFinish()
                            return@launch
                        }
                    }
                    // 2、订阅
                    PayClient.launchSubscriptionFlow(activity, activity.weeklyProductDetails!!, activity.selectedOffer!!)
                } else {
                    // Already connected means only the product query failed, so the query is
                    // repeated without reconnecting.
                    if (PayClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
                        activity.querySubscriptSkus()
                    } else {
                        activity.showLoading(isLoading = true)
                        PayClient.startConnection { responseCode ->
                            activity.lifecycleScope.launch(Main) {
                                if (responseCode == BillingClient.BillingResponseCode.OK) {
                                    activity.querySubscriptSkus()
                                } else {
                                    activity.showToast(R.string.str_get_description_fail)
                                }
                                activity.dismissLoading()
                            }
                        }
                    }
                }
            }
            // The event is logged and the re-enable is scheduled at tap time, before the coroutine
            // above completes.
            EventLogger.logEventWithParam("subscription1_continue_click", Pair("subscription_period", "weekly-firstopen-pro"))
            button.postDelayed(SubscribeReenableRunnable(button), delayMillis)
        }
    }

    private class SubscribeReenableRunnable(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }

    /**
     * Term Of User Click
     */
    class TermsClickListener(
        private val button: View, private val delayMillis: Long,
        private val activity: SplashProActivity,
    ) : View.OnClickListener {
        /**
         * Opens the terms through LinkLauncher, with the same tap throttle as the other buttons.
         */
        override fun onClick(v: View) {
            button.isClickable = false
            LinkLauncher.openTerms(activity)
            button.postDelayed(TermsReenableRunnable(button), delayMillis)
        }
    }

    private class TermsReenableRunnable(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }

    /**
     * Privacy Click
     */
    class PrivacyClickListener(
        private val button: View, private val delayMillis: Long,
        private val activity: SplashProActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            button.isClickable = false
            // Opens the privacy policy through LinkLauncher; the runnable posted next makes the
            // button clickable again after the delay.
            LinkLauncher.openPrivacy(activity)
            button.postDelayed(PrivacyReenableRunnable(button), delayMillis)
        }
    }

    private class PrivacyReenableRunnable(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }
}
