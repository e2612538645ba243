package com.main;

import android.util.Log;

import d5.j;

import java.util.Date;

/**
 * Stores the loaded app open ad and its load time.
 */
public final class AppOpenAdLoadCallback extends f5.a.a_2 {
    public final MApplication.AppOpenAdManager owner;

    public AppOpenAdLoadCallback(MApplication.AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void f(j loadAdError) {
        String loadAdError2 = loadAdError.b;
        Log.d("AppOpenAdManager", loadAdError2);
        owner.isLoading = false;
    }

    @Override
    public final void j(Object o) {
        f5.a ad = (f5.a) o;
        owner.appOpenAd = ad;
        owner.isLoading = false;
        // loadTime is stored in epoch milliseconds on the outer application.
        owner.this$0.loadTime = (new Date()).getTime();
    }
}
