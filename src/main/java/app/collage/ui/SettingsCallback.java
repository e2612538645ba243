package app.collage.ui;

import app.collage.DialogUtils;

/**
 * Forwards buy and restore to the dialog's listener, then closes the dialog.
 */
public final class SettingsCallback implements PurchaseDialog.PurchaseListener {
    public final PaidSetupDialog dialog;

    // onBuy is the paid listeners' "content bought" method (they refresh the locked items), so it
    // answers onAllUnlocked; removing ads alone reports onRestore.
    @Override
    public final void onAllUnlocked() {
        this.dialog.listener.onBuy();
        DialogUtils.dismiss(this.dialog);
    }

    @Override
    public final void onAdsRemoved() {
        this.dialog.listener.onRestore();
        DialogUtils.dismiss(this.dialog);
    }

    public SettingsCallback(PaidSetupDialog dialog) {
        this.dialog = dialog;
    }
}
