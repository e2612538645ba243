/*
 * Opens the app behind an in-house ad, or its store page, when the ad's install button is clicked,
 * using the activity of the adapter the holder belongs to.
 */
package app.ui;

import android.view.View;

import app.config.AdItem;
import app.config.AppLauncher;

public final class AdInstallClickListener implements View.OnClickListener {
    public final AdItem ad;
    public final HighlightAdapter.AdLoadListener holder;

    public AdInstallClickListener(HighlightAdapter.AdLoadListener holder, AdItem ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        AppLauncher launcher = new AppLauncher(holder.adapter.activity);
        launcher.openAppOrStore(ad.packageName, ad.packageId);
    }
}
