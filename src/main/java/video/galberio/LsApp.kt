/*
 * Sets up app-wide services as the process starts: attachBaseContext opens the works database and
 * copies demo images in a coroutine, and onCreate connects to billing and, once connected, reports
 * subscription and purchase-history status to analytics.
 */
package video.galberio

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase.PurchaseState
import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import video.galberio.app.pay.PayClient
import video.galberio.gallery.mvvm.ablum.ImageRecentDemoLoader
import video.faceswap.make.WorksCenter
import analytics.AnalyticsTracker

class LsApp : BaseApplication() {
  override fun attachBaseContext(base: Context?) {
    super.attachBaseContext(base)
    //app初始化入口
    WorksCenter.initDatabase(this)
    // The copy is launched on MainScope, so attachBaseContext returns without waiting for it to
    // finish.
    MainScope().launch {
      ImageRecentDemoLoader.copyDemoFromAssets()
    }
  }

  override fun onCreate() {
    super.onCreate()
    // The callback receives the connection response code, and both purchase queries run only when
    // it is OK.
    PayClient.startConnection {
      if (it == BillingClient.BillingResponseCode.OK) {
        MainScope().launch {
          val subsResult = PayClient.querySubsPurchases()
          if (subsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (subsResult.purchasesList.isNotEmpty()) {
              for (purchase in subsResult.purchasesList) {
                // Only purchased and acknowledged subscriptions count. setProUser(true) runs once
                // per match, and nothing here ever sets it back to false.
                if (purchase.purchaseState == PurchaseState.PURCHASED && purchase.isAcknowledged) {
                  AnalyticsTracker.setProUser(true)
                }
              }
            }
          }
          // The history query runs even if the subscription query failed. A null or empty record
          // list reports false.
          val historyResult = PayClient.queryPurchaseHistory()
          if (historyResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AnalyticsTracker.updatePurchase(
                !historyResult.purchaseHistoryRecordList.isNullOrEmpty()
            )
          }
        }
      }
    }
  }
}
