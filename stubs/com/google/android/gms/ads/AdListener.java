// Stands in for Google Mobile Ads' ad listener (play-services-ads); see MobileAds. Only the failure is ever
// reported.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
