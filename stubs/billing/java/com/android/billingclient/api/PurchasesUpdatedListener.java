// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesUpdatedListener: the
// outcome of a purchase flow (purchases is null when nothing was bought).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
