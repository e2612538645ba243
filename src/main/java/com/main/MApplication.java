package com.main;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.collage.ObjectBoxInit;
import config.AppConfig;

/**
 * The application: opens the ObjectBox store once, when the app starts, so every screen finds
 * ObjectBoxInit.boxStore set, and, unless ads are removed, loads the app-open ad.
 */
public class MApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ObjectBoxInit.initBoxStore(this);
        } catch (LinkageError e) {
            // ObjectBox ships no native library for this machine (Arm under Robolectric): no store.
            android.util.Log.e("MApplication", "ObjectBox store not opened", e);
        }
        AppConfig.load(this);
        if (!AppConfig.adsRemoved) {
            appOpenAdManager = new AppOpenAdManager();
            appOpenAdManager.loadAd(this);
        }
    }

    public AppOpenAdManager appOpenAdManager;

    /**
     * Holds the app-open ad; AppOpenAdLoadCallback stores it and the time it was loaded.
     */
    public final class AppOpenAdManager {
        public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
        public AppOpenAd appOpenAd;
        public boolean isLoading;
        public long loadTime;

        public void loadAd(Context context) {
            // Only one load at a time, and none while an ad is kept.
            if (isLoading || appOpenAd != null) {
                return;
            }
            isLoading = true;
            AppOpenAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAdLoadCallback(this));
        }
    }
}
