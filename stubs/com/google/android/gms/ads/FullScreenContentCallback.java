// Stands in for Google Mobile Ads' full-screen ad callback (play-services-ads); see MobileAds. No full-screen
// ad ever loads, so none of it is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
