// Stand-in for Google Play Billing's com.android.billingclient.api.PurchaseHistoryRecord: one entry of
// the purchase history the billing stand-in keeps (empty unless a test made a purchase).
package com.android.billingclient.api;

import java.util.List;

public final class PurchaseHistoryRecord {
    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public List<String> getProducts() {
        return purchase.getProducts();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }
}
