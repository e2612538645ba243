package app.collage.ui;

import app.collage.DialogUtils;

/**
 * Forwards buy and restore to the dialog's listener, then closes the dialog.
 */
public final class SettingsCallback implements PurchaseListener {
    public final PaidSetupDialog dialog;

    @Override
    public final void onBuy() {
        this.dialog.listener.onBuy();
        DialogUtils.dismiss(this.dialog);
    }

    @Override
    public final void onRestore() {
        this.dialog.listener.onRestore();
        DialogUtils.dismiss(this.dialog);
    }

    public SettingsCallback(PaidSetupDialog dialog) {
        this.dialog = dialog;
    }
}
