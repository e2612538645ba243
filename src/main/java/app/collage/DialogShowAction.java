/*
 * When the setting dialog closes, opens a PurchaseDialog whose confirm listener gets the same
 * activity, dialog, callback and three flags, so the purchase step carries the settings flow
 * forward.
 */
package app.collage;

import android.app.Activity;

import app.collage.ui.PurchaseDialog;
import app.collage.ui.SettingDialog;

public final class DialogShowAction implements SettingDialog.CloseCallback {
    public final Activity activity;
    public final SettingsMenu.Callback config;
    public final SettingDialog dialog;
    public final boolean optionA;
    public final boolean optionB;
    public final boolean optionC;

    public DialogShowAction(Activity activity, SettingDialog dialog, SettingsMenu.Callback config, boolean optionA, boolean optionB, boolean optionC) {
        this.activity = activity;
        this.config = config;
        this.dialog = dialog;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
    }

    @Override
    public void onClose() {
        // A new listener is built on each close, holding the flags as captured when this action
        // was constructed.
        final PurchaseDialog purchaseDialog = new PurchaseDialog(activity, new DialogConfirmListener(activity, dialog, config, optionA, optionB, optionC));
        purchaseDialog.show();
    }
}
