// Stands in for Google Mobile Ads' load error (play-services-ads); see MobileAds. Every load ends with one.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    /** The error every load of the stand-ins reports: no fill, as the SDK says when no ad is available. */
    public static final String NO_FILL = "No fill: no ad service here.";

    public LoadAdError(String message) {
        super(message);
    }
}
