// Stands in for the app's interstitial-ad helper (a wrapper over Google Mobile Ads' InterstitialAd), which
// cannot reach an ad service here: a load fails at once, so no interstitial is ever loaded and the callers
// go straight on; showAd, if called anyway, goes straight on too.
package app.common;

import android.app.Activity;

public final class AdHelper {

    public AdHelper(Activity activity) {
    }

    public void load() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void showAd(Callback callback) {
        callback.onComplete();
    }

    /** What runs once the interstitial is over. */
    public interface Callback {
        void onComplete();
    }
}
