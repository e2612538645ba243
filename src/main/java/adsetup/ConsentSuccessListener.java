package adsetup;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import app.collage.ui.ActionDispatcher;

/**
 * Runs when the consent update succeeds: if the consent allows ads, MobileAds starts, unless
 * MainActivity.onCreate has already started it (the shared flag is set by whichever comes first).
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentInformation consentInfo;
    public final AtomicBoolean started;
    public final ActionDispatcher dispatcher;

    public ConsentSuccessListener(Activity activity, ConsentInformation consentInfo, AtomicBoolean started,
            ActionDispatcher dispatcher) {
        this.activity = activity;
        this.consentInfo = consentInfo;
        this.started = started;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (consentInfo.canRequestAds() && !started.getAndSet(true)) {
            MobileAds.initialize(activity, new AdsInitListener(dispatcher));
        }
    }
}
