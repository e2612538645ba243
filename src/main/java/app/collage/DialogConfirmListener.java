package app.collage;

import android.app.Activity;

import app.collage.ui.CallbackDispatcher;
import app.collage.ui.PurchaseDialog;
import app.collage.ui.SettingDialog;

/**
 * Purchase listener that dismisses the setting dialog and shows the settings again.
 */
public final class DialogConfirmListener implements PurchaseDialog.PurchaseListener {

    /**
     * Must be a CallbackDispatcher, since both events cast it.
     */
    public final SettingsFlow.Callback rootCallback;
    public final SettingDialog dialog;
    public final Activity activity;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public DialogConfirmListener(Activity activity, SettingDialog dialog, SettingsFlow.Callback rootCallback,
                                 boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.rootCallback = rootCallback;
        this.dialog = dialog;
        this.activity = activity;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    /**
     * Both events run the same steps: refresh the callbacks, dismiss this dialog, then reopen the
     * settings with the same three flags and root callback.
     */
    @Override
    public final void onAdsRemoved() {
        ((CallbackDispatcher) rootCallback).refresh();
        dialog.dismiss();
        SettingsFlow.showSettings(activity, flagOne, flagTwo, flagThree, rootCallback);
    }

    @Override
    public final void onAllUnlocked() {
        ((CallbackDispatcher) rootCallback).refresh();
        dialog.dismiss();
        SettingsFlow.showSettings(activity, flagOne, flagTwo, flagThree, rootCallback);
    }
}
