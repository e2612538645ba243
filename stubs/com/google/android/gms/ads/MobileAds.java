// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which cannot run here: no ad
// service is reached. Initialization completes at once and every ad load fails at once (NO_FILL), each
// reported on the main thread as the SDK does, so the app's own fallbacks show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
