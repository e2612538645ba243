// Stands in for Google Mobile Ads' initialization listener (play-services-ads); see MobileAds.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
