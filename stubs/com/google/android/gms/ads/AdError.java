// Stands in for Google Mobile Ads' ad error (play-services-ads); see MobileAds.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
