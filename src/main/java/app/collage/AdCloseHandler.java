/*
 * Waits for the ad load to finish, then re-enables the given view and, when AdsLoader.cachedAds
 * holds a focus ad, shows it in an AdDialog.
 */
package app.collage;

import android.app.Activity;
import android.view.View;

import app.collage.ui.AdDialog;
import app.config.AdsList;
import app.config.AdsLoader;

/**
 * Re-enables the view once ads are loaded and shows the focus ad, if any.
 */
public final class AdCloseHandler implements AdsLoader.OnAdsLoadedListener {
    public final View view;
    public final Activity activity;

    public AdCloseHandler(Activity activity, View view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onAdsLoaded() {
        // The view is enabled before the null checks, so it comes back even when there is no focus
        // ad to show.
        view.setEnabled(true);
        AdsList adsList = AdsLoader.cachedAds;
        if (adsList == null || adsList.getFocusAd() == null) return;
        new AdDialog(activity, AdsLoader.cachedAds.getFocusAd()).show();
    }
}
