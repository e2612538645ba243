/*
 * Refreshes MainActivity's ad buttons after the purchase dialog reports that ads were removed or
 * that everything was unlocked. Both events take the same path.
 */
package app.collage2;

import com.main.MainActivity;

import app.collage.ui.PurchaseDialog;

public final class MainActivityCallback implements PurchaseDialog.PurchaseListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onAdsRemoved() {
        activity.updateAdButtons();
    }

    @Override
    public final void onAllUnlocked() {
        activity.updateAdButtons();
    }
}
