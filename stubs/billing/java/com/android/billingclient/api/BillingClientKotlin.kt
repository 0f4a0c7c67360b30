// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx, class BillingClientKotlinKt) and
// their result classes: the suspend queries of the billing stand-in, answered from its catalogue and
// from the purchases a test made.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

private val ok get() = BillingResult(BillingClient.BillingResponseCode.OK, "")

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(ok, productDetails(params))

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(ok, BillingClient.purchases(params.productType, false))

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    PurchaseHistoryResult(ok, BillingClient.purchases(params.productType, true).map { PurchaseHistoryRecord(it) })

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    if (BillingClient.consume(params.purchaseToken)) ConsumeResult(ok, params.purchaseToken)
    else ConsumeResult(BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned."), null)
