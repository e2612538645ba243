/*
 * Handles both purchase outcomes from PurchaseDialog the same way. It refreshes the host through
 * its SettingsMenu.Callback, dismisses the current SettingDialog and reopens SettingsMenu with the
 * three flags captured at construction.
 */
package app.collage;

import android.app.Activity;

import app.collage.ui.PurchaseDialog;
import app.collage.ui.SettingDialog;

/**
 * Purchase listener that dismisses the setting dialog and shows the settings again.
 */
public final class DialogConfirmListener implements PurchaseDialog.PurchaseListener {

    /**
     * The host's callback, refreshed after each purchase.
     */
    public final SettingsMenu.Callback rootCallback;
    public final SettingDialog dialog;
    public final Activity activity;
    /**
     * The three flags go back to SettingsMenu.show unchanged and in the same order, so the
     * reopened menu gets the flags of the one being closed.
     */
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public DialogConfirmListener(Activity activity, SettingDialog dialog, SettingsMenu.Callback rootCallback,
                                 boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.rootCallback = rootCallback;
        this.dialog = dialog;
        this.activity = activity;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    @Override
    public final void onAdsRemoved() {
        // The refresh runs before the menu is rebuilt, so the new menu is created after the host
        // has updated.
        rootCallback.refresh();
        dialog.dismiss();
        SettingsMenu.show(activity, flagOne, flagTwo, flagThree, rootCallback);
    }

    @Override
    public final void onAllUnlocked() {
        // Same three steps, in the same order, as onAdsRemoved.
        rootCallback.refresh();
        dialog.dismiss();
        SettingsMenu.show(activity, flagOne, flagTwo, flagThree, rootCallback);
    }
}
