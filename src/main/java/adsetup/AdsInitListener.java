/*
 * Passed to MobileAds.initialize by ConsentSuccessListener, this callback forwards initialization
 * completion to the dispatcher it was built with.
 */
package adsetup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.collage.ui.ActionDispatcher;

/**
 * Once MobileAds has started, sets up the main screen's banner (ActionDispatcher.refreshBanner).
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final ActionDispatcher dispatcher;

    public AdsInitListener(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The status is never read, so the banner refresh runs whatever state the ad adapters
        // reported.
        dispatcher.refreshBanner();
    }
}
