/*
 * Wraps a single lazily built Play Billing client in a process-wide object that connects to the
 * billing service, queries product details and owned purchases, launches purchase flows, and
 * consumes or acknowledges purchases. Purchase results from any launched flow come back through
 * the client's listener, which forwards them to every registered PurchasesUpdatedListener.
 * Connection results are fanned out to the registered BillingClientStateListener list on the main
 * dispatcher. Callers are expected to call startConnection and get an OK result before the query,
 * launch, consume and acknowledge methods. Both listener lists are plain ArrayLists with no
 * locking, so adding and removing listeners is unsynchronized.
 */
package video.galberio.app.pay

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.galberio.module_framework.base.BaseApplication
import com.galberio.module_framework.ext.runOnMain
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Google Play 内购封装客户端：负责连接、商品查询、发起支付、处理回调与消耗商品。
 */
object PayClient {
    /**
     * Shared log tag for every message written by this object, including the retry loop and the
     * connection callbacks.
     */
    private val TAG = "PayClient"

    // 支付状态变化监听器列表（例如连接成功/失败的回调）
    private val stateListeners: ArrayList<BillingClientStateListener> = ArrayList()

    // 购买流程回调监听器列表（购买成功/失败的回调）
    private val purchasesUpdatedListeners = ArrayList<PurchasesUpdatedListener>()

    // 单例锁定的 BillingClient 实例，保证线程安全
    private val billingClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // 使用 BaseApplication 获取全局 Context 构建 BillingClient
        BillingClient.newBuilder(BaseApplication.getInstance())
            // 注册购买流程回调转发器
            .setListener(purchasesUpdatedForwarder)
            // 启用待处理的购买（适应延迟付款场景）
            .enablePendingPurchases()
            .build()
    }

    /**
     * 购买监听转发器，将 PurchasesUpdatedListener 的回调接口转发到真正的处理方法 onPurchasesUpdated。
     */
    private val purchasesUpdatedForwarder = PurchasesUpdatedListener { billingResult, purchases ->
        // 转发到集中处理方法，通知所有注册的监听器
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * 延迟获取单例 BillingClient 对象
     */
    val client: BillingClient
        get() = billingClientLazy.value

    /**
     * 获取当前与 Google Play 后台服务的连接状态
     */
    val connectionState get() = client.connectionState


    /**
     * 购买更新时的处理方法
     * 1. 遍历所有注册的 PurchasesUpdatedListener，将购买结果和交易信息分发给 UI 层。
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Serializes the result and the purchase list with a new Gson instance on each update. A
        // null purchase list is logged as JSON null and is still passed unchanged to each
        // listener.
        Log.d(TAG, "${Gson().toJson(billingResult)}   ---  ${Gson().toJson(purchases)}")
        // 遍历所有注册的 PurchasesUpdatedListener，将购买结果分发给 UI 层
        purchasesUpdatedListeners.forEach { listener ->
            listener.onPurchasesUpdated(billingResult, purchases)
        }
    }


    /**
     * 消费一次性商品。
     *
     * @param purchase 代表此次交易的 Purchase 对象。
     */
    suspend fun consumePurchase(purchase: Purchase): ConsumeResult {
        // 使用 purchaseToken 构建消费参数
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Runs the suspending consume call on the IO dispatcher and returns its ConsumeResult,
        // which carries both the BillingResult and the purchase token.
        return withContext(Dispatchers.IO) {
            // 调用 BillingClient 的异步消费方法
            client.consumePurchase(consumeParams)
        }
    }

    /**
     * 确认购买（订阅商品），仅处理已购买且尚未确认的交易。
     *
     * @param purchase           代表此次交易的 Purchase 对象。
     * @param listener           确认结果的监听器。
     */
    suspend fun acknowledgePurchase(
        purchase: Purchase,
        listener: AcknowledgePurchaseResponseListener
    ) {
        // Returns early without ever calling the listener for pending purchases and for purchases
        // that were already acknowledged. A caller waiting on the listener gets no callback in
        // those cases.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) {
            return
        }
        // 构建确认参数
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        // The acknowledge outcome is delivered only through the listener. The coroutine resumes
        // once the call has been issued, which can be before the listener fires.
        withContext(Dispatchers.IO) {
            // 调用 BillingClient 的异步确认方法
            client.acknowledgePurchase(
                acknowledgePurchaseParams.build(),
                listener
            )
        }
    }

    /**
     * 发起一次性商品的支付流程。
     */
    fun launchPurchaseFlow(activity: Activity, detail: ProductDetails) = kotlin.run {
        // Builds a single-entry list for this product, with no offer token.
        val products = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(detail)
                // 一次性商品不设置 offerToken
                .build()
        )
        // 构建支付流程参数，包含商品详情列表
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(products)
            .build()

        // The returned code only says whether the purchase UI could be launched. The actual
        // purchase outcome arrives later through purchasesUpdatedForwarder and onPurchasesUpdated.
        val result = client.launchBillingFlow(activity, billingFlowParams)
        // 启动支付流程，并返回 BillingResult，包含是否成功启动 UI 的状态
        return@run result.responseCode
    }

    /**
     * 发起订阅商品的支付流程。
     * @return 启动支付流程的结果 responseCode (例如 BillingResponseCode.OK)。
     */
    fun launchSubscriptionFlow(
        activity: Activity,
        detail: ProductDetails,
        sku: ProductDetails.SubscriptionOfferDetails
    ) = kotlin.run {
        // 构建产品详情参数列表
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(detail)
                .setOfferToken(sku.offerToken)
                .build()
        )
        // 构建支付流程参数，包含商品详情列表
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // 启动支付流程，并返回 BillingResult，包含是否成功启动 UI 的状态
        val result = client.launchBillingFlow(activity, billingFlowParams)
        // Returns only the launch response code. The chosen offer's token selects the plan, and
        // the purchase result follows through onPurchasesUpdated like the one-time flow.
        return@run result.responseCode
    }

    /**
     * 查询一次性商品的产品详情。
     *
     * @param productIds 要查询的商品ID列表。
     * @return 产品详情列表。
     */
    suspend fun queryInAppProductDetails(productIds: List<String>): List<ProductDetails>? {
        // 构建查询参数
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()

        // 构建请求的商品列表
        val productList = arrayListOf<QueryProductDetailsParams.Product>()
        // Maps each id to an INAPP product in the given order. Duplicate ids are not removed, and
        // an empty input yields an empty product list in the query.
        productIds.forEach {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP) // 一次性商品类型
                    .build()
            )
        }
        // 将商品列表设置到查询参数中
        queryProductDetailsParams.setProductList(productList)

        // 异步查询产品详情
        val resultList = withContext(Dispatchers.IO) {
            // Returns the library's productDetailsList as is, so the result may be null or may
            // leave out ids the store did not return.
            client.queryProductDetails(queryProductDetailsParams.build()).productDetailsList
        }
        return resultList
    }


    /**
     * 查询订阅商品的产品详情。
     *
     * @param productId 要查询的订阅商品ID。
     * @return 与该商品ID匹配的产品详情，没有则为 null。
     */
    suspend fun querySubsProductDetails(productId: String): ProductDetails? {
        // 构建查询参数
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        // 构建请求的商品列表
        val productList = arrayListOf<QueryProductDetailsParams.Product>()
        // Queries exactly one product, typed as SUBS.
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS) // 订阅类型
                .build()
        )
        // 将商品列表设置到查询参数中
        queryProductDetailsParams.setProductList(productList)

        // 异步查询产品详情
        val productDetails = withContext(Dispatchers.IO) {
            // Keeps only the entry whose productId equals the requested id. A null list or no
            // matching entry gives null.
            client.queryProductDetails(queryProductDetailsParams.build())
                .productDetailsList?.find { it.productId == productId }
        }
        return productDetails
    }

    /**
     * 查询用户已拥有的一次性商品。
     */
    suspend fun queryInAppPurchases(): PurchasesResult {
        // 构造查询参数：只查询一次性商品 (INAPP)
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
        // 异步查询用户当前有效的一次性购买记录
        return client.queryPurchasesAsync(
            queryPurchasesParams.build()
        )
    }

    /**
     * 查询订阅商品的购买历史记录。
     */
    suspend fun queryPurchaseHistory(): PurchaseHistoryResult {
        // Limits the history query to subscriptions. One-time product history is not requested
        // here.
        val queryPurchasesParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
        // Calls the library's suspending extension directly, without switching to the IO
        // dispatcher as the product detail queries do.
        return client.queryPurchaseHistory(
            queryPurchasesParams.build()
        )
    }

    /**
     * 查询用户当前生效的订阅商品。
     */
    suspend fun querySubsPurchases(): PurchasesResult {
        // Same query as queryInAppPurchases, but for subscriptions, so only currently owned
        // subscriptions are returned.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
        return client.queryPurchasesAsync(
            queryPurchasesParams.build()
        )
    }


    /**
     * 添加购买回调监听器
     */
    fun addPurchasesUpdatedListener(purchasesUpdatedListener: PurchasesUpdatedListener) {
        // Duplicates are allowed, so a listener added twice is notified twice per update until
        // removed.
        purchasesUpdatedListeners.add(purchasesUpdatedListener)
    }


    /**
     * 重新启动连接，最多尝试 3 次，直到连接成功。
     */
    private fun startConnectionWithRetry() {
        // Set to true only inside the setup callback. The loop condition reads whatever value it
        // holds when each iteration ends.
        var success = false
        var maxRetry = 3
        // Counts attempts starting at 1. After attempts at 1, 2 and 3, retry becomes 4, so the
        // loop makes at most three startConnection calls.
        var retry = 1
        do {
            try {
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            Log.e(TAG, "Billing connection retry failed: ${billingResult.debugMessage}")
                        } else {
                            success = true
                            Log.d(TAG, "Billing connection retry succeeded.")
                        }
                    }

                    // Disconnections seen during retries are ignored and are not forwarded to
                    // stateListeners.
                    override fun onBillingServiceDisconnected() {
                    }
                })
            } catch (e: Exception) {
                // Logs only the exception message, so an exception with a null message leaves no
                // log line. The loop then continues to the next attempt.
                e.message?.let { Log.e(TAG, it) }
            }
            retry++
        } while (retry <= maxRetry && !success)
    }

    /**
     * 启动 Google Play 后台服务连接。只有在连接成功后才能调用其他 Billing API。
     *
     * @param onBillingSetupFinished 连接设置完成后的回调，返回初始连接的结果代码。
     */
    fun startConnection(
        onBillingSetupFinished: ((Int) -> Unit)? = null
    ) {
        // Issues the connection request from a MainScope coroutine through runOnMain.
        // startConnection itself returns right away, before any connection result exists.
        MainScope().launch {
            runOnMain {
                client.startConnection(object : BillingClientStateListener {

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Forwarding to state listeners is dispatched in a new main-scope
                        // coroutine, so it can run after the log and the caller callback that
                        // follow in this method.
                        MainScope().launch {
                            if (stateListeners.isNotEmpty()) {
                                stateListeners.forEach {
                                    it.onBillingSetupFinished(billingResult)
                                }
                            }
                        }
                        // On OK the code only logs. Nothing queries purchases automatically.
                        if (billingResult.responseCode ==
                            BillingClient.BillingResponseCode.OK
                        ) {
                            // The BillingClient is ready. You can query purchases here.
                            Log.d(
                                TAG,
                                "onBillingSetupFinished BillingClient.BillingResponseCode.OK"
                            )
                        } else {
                            Log.d(TAG, "onBillingSetupFinished ${billingResult.responseCode}")
                            // A failed initial setup starts the retry loop on the main thread.
                            // runCatching only guards the launch call, not failures inside the
                            // retry loop.
                            runCatching {
                                MainScope().launch {
                                    runOnMain {
                                        startConnectionWithRetry()
                                    }
                                }
                            }
                        }
                        // Called once for the initial attempt whatever the code is, so a caller
                        // can see a failure code while retries are still in progress. Retry
                        // outcomes never reach this callback.
                        onBillingSetupFinished?.invoke(billingResult.responseCode)
                    }

                    // Forwards the disconnect to every state listener. This method does not
                    // reconnect itself.
                    override fun onBillingServiceDisconnected() {
                        MainScope().launch {
                            if (stateListeners.isNotEmpty()) {
                                stateListeners.forEach {
                                    it.onBillingServiceDisconnected()
                                }
                            }
                        }
                        Log.d(TAG, "onBillingServiceDisconnected")
                    }
                })
            }
        }
    }

    /**
     * 添加支付 状态监听器
     */
    fun addStateListener(stateListener: BillingClientStateListener) {
        // The same listener can be added more than once, and each copy receives every setup and
        // disconnect event.
        stateListeners.add(stateListener)
    }

    /**
     * 移除支付 状态监听器
     */
    fun removeStateListener(stateListener: BillingClientStateListener) {
        // ArrayList.remove drops only the first matching entry, so a listener added twice stays
        // registered once.
        stateListeners.remove(stateListener)
    }

    /**
     * 移除购买回调监听器
     */
    fun removePurchasesUpdatedListener(purchasesUpdatedListener: PurchasesUpdatedListener) {
        // Removes one registration of the listener. Purchase updates still reach any remaining
        // copies.
        purchasesUpdatedListeners.remove(purchasesUpdatedListener)
    }

}
