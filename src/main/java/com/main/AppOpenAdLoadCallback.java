/*
 * Receives the result of an app open ad load and writes it into the owning manager's shared
 * fields. On success it stores the ad and its load time. In both outcomes it clears isLoading so
 * the manager can start another load.
 */
package com.main;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Stores the loaded app open ad and its load time.
 */
public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final MApplication.AppOpenAdManager owner;

    public AppOpenAdLoadCallback(MApplication.AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String loadAdError2 = loadAdError.getMessage();
        Log.d("AppOpenAdManager", loadAdError2);
        owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        owner.appOpenAd = ad;
        owner.isLoading = false;
        // loadTime is stored in epoch milliseconds.
        owner.loadTime = (new Date()).getTime();
    }
}
