/*
 * Waits for the purchase dialog's billing client to finish connecting and starts the in-app
 * product query only when setup succeeds.
 */
package app.collage.ui;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

/**
 * After billing setup reports back, queries product details for "removead" and "full"; the list
 * goes to ToolActionListener.onSkuDetailsResponse.
 */
public final class PurchaseQueryListener implements BillingClientStateListener {
    public final PurchaseDialog host;

    public PurchaseQueryListener(PurchaseDialog host) {
        this.host = host;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is the billing library's OK. Any other result leaves the query unsent.
        if (responseCode == 0) {
            ArrayList<String> itemList = new ArrayList<>();
            itemList.add("removead");
            itemList.add("full");

            // The "inapp" type limits the lookup to one-time products rather than subscriptions.
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(itemList).setType("inapp").build();
            this.host.billingClient.querySkuDetailsAsync(params, new ToolActionListener(this));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
