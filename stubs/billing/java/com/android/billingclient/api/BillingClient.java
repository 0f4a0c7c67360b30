// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (not served by Maven
// Central). It answers unpaid: the catalogue of billing-prices.properties, no purchases, no history;
// a purchase flow ends USER_CANCELED unless a test has called setTestPurchase. Listeners are called
// on the main thread, as Play Billing does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class BillingClient {
    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    private static final Properties catalogue = new Properties();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<Purchase> bought = new ArrayList<>();
    private static String testPurchase;

    static {
        try (InputStreamReader in = new InputStreamReader(
                BillingClient.class.getResourceAsStream("/billing-prices.properties"), StandardCharsets.UTF_8)) {
            catalogue.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("billing-prices.properties", e);
        }
    }

    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only: the next purchase flow for productId ends PURCHASED, and later queries return
     * that purchase. null forgets the pending one and every purchase made so far.
     */
    public static synchronized void setTestPurchase(String productId) {
        testPurchase = productId;
        if (productId == null) {
            owned.clear();
            bought.clear();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * This stub goes straight to CONNECTED and answers OK without binding any service, so
     * getConnectionState never reports CONNECTING as Play Billing does, and nothing here resets
     * the state afterwards.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /**
     * The activity is ignored and no purchase screen appears. The outcome is chosen at once from
     * owned and testPurchase, and this method always returns OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        BillingResult result;
        List<Purchase> purchases = null;
        synchronized (BillingClient.class) {
            if (find(owned, details.getProductId()) != null) {
                result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            } else if (details.getProductId().equals(testPurchase)) {
                testPurchase = null;
                Purchase purchase = new Purchase(details.getProductId(), details.getProductType(),
                        "test-token-" + (bought.size() + 1));
                owned.add(purchase);
                bought.add(purchase);
                purchases = new ArrayList<>(Arrays.asList(purchase));
                result = new BillingResult(BillingResponseCode.OK, "");
            } else {
                result = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled.");
            }
        }
        List<Purchase> list = purchases;
        post(() -> listener.onPurchasesUpdated(result, list));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * This works without a connection, where Play Billing answers SERVICE_DISCONNECTED. Only
     * tokens still in owned are found, so a consumed purchase gives ITEM_NOT_OWNED.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = findToken(params.purchaseToken);
            if (purchase != null) purchase.acknowledged = true;
        }
        BillingResult result = purchase != null ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned.");
        post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    // Used by the suspend functions of BillingClientKotlin.kt.
    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            String line = catalogue.getProperty(product.productId);
            if (line != null && line.startsWith(product.productType + " ")) {
                list.add(new ProductDetails(product.productId, line.split(" +")));
            }
        }
        return list;
    }

    static synchronized List<Purchase> purchases(String productType, boolean history) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : history ? bought : owned) {
            if (purchase.productType.equals(productType)) list.add(purchase);
        }
        return list;
    }

    static synchronized boolean consume(String purchaseToken) {
        return owned.remove(findToken(purchaseToken));
    }

    private static Purchase find(List<Purchase> list, String productId) {
        for (Purchase purchase : list) {
            if (purchase.getProducts().contains(productId)) return purchase;
        }
        return null;
    }

    private static Purchase findToken(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A null listener is accepted here; Play Billing's build throws IllegalArgumentException
         * without a listener or enablePendingPurchases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
