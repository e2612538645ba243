/*
 * Reacts to banner ad events for the exit dialog: when the banner fails, the ad view flipper
 * switches to its second child. Load and close need no action.
 */
package app.collage.ui;

import android.widget.ViewFlipper;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;

public final class BannerFlipListener implements AdsBanner.Listener {

    public final ExitDialog owner;

    public BannerFlipListener(ExitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdFailed() {
        ((ViewFlipper) owner.findViewById(R.id.vfAd)).setDisplayedChild(1);
    }

    @Override
    public void onAdClosed() {}
}
