// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails: one product of the
// billing stand-in's catalogue (billing-prices.properties). A subscription has one offer per base plan,
// each with one pricing phase; a one-time product has its one-time offer.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    // fields: type, currency code, then the price (inapp) or basePlanId=price pairs (subs)
    ProductDetails(String productId, String[] fields) {
        this.productId = productId;
        this.productType = fields[0];
        if (BillingClient.ProductType.INAPP.equals(productType)) {
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(fields[2], fields[1]);
            subscriptionOfferDetails = null;
        } else {
            oneTimePurchaseOfferDetails = null;
            subscriptionOfferDetails = new ArrayList<>();
            for (int i = 2; i < fields.length; i++) {
                String[] plan = fields[i].split("=", 2);
                // Offer tokens here are productId:basePlanId, where the library hands out opaque
                // tokens from Play.
                subscriptionOfferDetails.add(new SubscriptionOfferDetails(plan[0], productId + ":" + plan[0],
                        new PricingPhase(plan[1], fields[1])));
            }
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /**
     * Carries only price text and currency; the library's offer also gives the price in micros.
     */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        /**
         * Each offer gets exactly one pricing phase with price text and currency only; the
         * library's phases also carry price micros, billing period and recurrence, and an offer
         * may have several.
         */
        SubscriptionOfferDetails(String basePlanId, String offerToken, PricingPhase phase) {
            this.basePlanId = basePlanId;
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Arrays.asList(phase));
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final String priceCurrencyCode;

        PricingPhase(String formattedPrice, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
