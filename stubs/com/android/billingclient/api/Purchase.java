// Stands in for Google Play Billing's purchase (com.android.billingclient:billing); see BillingClient. Only a
// test's BillingClient.setTestPurchase leads to one.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class Purchase {
    private final String sku;
    private final String purchaseToken;

    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    /**
     * This is always PURCHASED here, whereas the library reads the state from the purchase data
     * and can report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
