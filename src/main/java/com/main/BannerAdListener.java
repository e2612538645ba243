/*
 * Reacts to the main-screen banner's callbacks. On load or show it sets the ad label to the
 * advertisements text. On failure it fills up to three promotion panels with shuffled entries from
 * the cached ad list and switches the label to the failure text. One second after a failure it
 * hides the banner panel on the UI thread. mainActivity drives the panels and the finishing check,
 * while activity posts to the UI thread and hides the panel.
 */
package com.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;

import app.collage.SuggestionHelper;
import app.config.AdItem;
import app.config.AdsList;
import app.config.AdsLoader;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Banner callbacks for the main screen; shows own promotions when the banner fails.
 */
public final class BannerAdListener implements AdsBanner.Listener {
    public final MainActivity mainActivity;
    public final TextView adsLabel;
    public final Activity activity;

    public BannerAdListener(MainActivity mainActivity, TextView adsLabel, MainActivity activity) {
        this.mainActivity = mainActivity;
        this.adsLabel = adsLabel;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        if (adsLabel != null) {
            adsLabel.setText(R.string.Advertisements);
        }
    }

    @Override
    public final void onAdShown() {
        if (adsLabel != null) {
            adsLabel.setText(R.string.Advertisements);
        }
    }

    @Override
    public final void onAdFailed() {
        AdsList adsList = AdsLoader.cachedAds;
        if (adsList != null) {
            // Candidates are the cached entries not installed on this device for the user's
            // country. A null or empty list skips the panels, but the label change and delayed
            // hide below still run.
            ArrayList<AdItem> lstads = adsList.getUninstalledAdsByCountry(mainActivity);
            if (lstads != null && lstads.size() > 0) {
                // Shuffling gives a random order, so each failure can show different promotions.
                // With 5 candidates, only the first 3 after shuffling fill panels 1 to 3. With 2
                // candidates, panel 3 is left untouched.
                Collections.shuffle(lstads);
                // Each panel is filled inside its own try. A missing view id (NoSuchFieldError) or
                // any other error in one panel does not stop the remaining panels.
                try {
                    if (lstads.size() > 0) {
                        SuggestionHelper.showPhotoSuggestion((Activity) mainActivity,
                                R.id.adspanel1, R.id.adsicon1, R.id.adstitle1, R.id.adsbtn1,
                                lstads.get(0));
                    }
                } catch (NoSuchFieldError | Exception ignored) {
                }
                try {
                    if (lstads.size() > 1) {
                        SuggestionHelper.showPhotoSuggestion((Activity) mainActivity,
                                R.id.adspanel2, R.id.adsicon2, R.id.adstitle2, R.id.adsbtn2,
                                lstads.get(1));
                    }
                } catch (NoSuchFieldError | Exception ignored2) {
                }
                try {
                    if (lstads.size() > 2) {
                        SuggestionHelper.showPhotoSuggestion((Activity) mainActivity,
                                R.id.adspanel3, R.id.adsicon3, R.id.adstitle3, R.id.adsbtn3,
                                lstads.get(2));
                    }
                } catch (NoSuchFieldError | Exception ignored3) {
                }
            }
        }
        if (adsLabel != null) {
            adsLabel.setText(R.string.FailtoloadAds);
        }
        // A non-daemon Timer thread runs the task once. Cancelling the timer inside the task ends
        // that thread after the single run.
        final Timer timer = new Timer(false);
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // The task runs on the timer's background thread, but view changes must be made on
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have started finishing during the one-second delay; in
                        // that case the panel is left as it is.
                        if (mainActivity.isFinishing()) {
                            return;
                        }
                        ViewUtils.setVisibility(activity, R.id.bannerPanel, View.GONE);
                    }
                });
            }
        };
        timer.schedule(tt, 1000L);
    }
}
