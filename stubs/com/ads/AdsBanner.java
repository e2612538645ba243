// Stands in for the banner-ad view com.ads.AdsBanner (a banner library over Google Mobile Ads), which cannot
// reach an ad service here: a load fails at once, reported on the main thread, so the app's own fallbacks
// (in-house ads, promo panels) show. It never holds an ad view.
package com.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

public class AdsBanner extends FrameLayout {
    private Listener listener;

    public AdsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadyListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final Listener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(l::onAdFailed);
        }
    }

    /** The banner's ad view: none, since no banner loads. */
    public AdView getmAdView() {
        return null;
    }

    public void release() {
    }

    /** What a banner's load comes to; each listener takes the callbacks it needs. */
    public interface Listener {
        default void onAdLoaded() {
        }

        default void onAdShown() {
        }

        default void onAdFailed() {
        }

        default void onAdClosed() {
        }

        default void onAdClicked() {
        }
    }
}
