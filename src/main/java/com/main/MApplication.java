package com.main;

import android.app.Application;

import app.collage.ObjectBoxInit;

/**
 * The application: opens the ObjectBox store once, when the app starts, so every screen finds
 * ObjectBoxInit.boxStore set.
 */
public class MApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ObjectBoxInit.initBoxStore(this);
    }
}
