// Stands in for Google Play Billing's product details (com.android.billingclient:billing); see BillingClient.
// Each product asked for is listed with a placeholder title, description and price.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    /** As on Google Play, the title ends with the app's name in brackets. */
    public String getTitle() {
        return sku + " (billing stand-in)";
    }

    public String getDescription() {
        return "A product of the billing stand-in; it can't be bought here.";
    }

    public String getPrice() {
        return "$0.99";
    }
}
