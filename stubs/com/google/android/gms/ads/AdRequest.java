// Stands in for Google Mobile Ads' ad request (play-services-ads); see MobileAds. It carries nothing: no
// ad is ever served.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
