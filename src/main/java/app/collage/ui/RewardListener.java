package app.collage.ui;

import app.collage.DialogUtils;

/**
 * Both outcomes call owner.listener, which must be non-null, and then dismiss the dialog.
 */
public final class RewardListener implements PurchaseDialog.PurchaseListener {
    public RewardListener(RewardDialog owner) {
        this.owner = owner;
    }

    public final RewardDialog owner;

    // onAdShown is the listeners' "content bought" method (they refresh the locked items), so it
    // answers onAllUnlocked; removing ads alone reports onAdClosed.
    @Override
    public void onAdsRemoved() {
        owner.listener.onAdClosed();
        DialogUtils.dismiss(owner);
    }

    @Override
    public void onAllUnlocked() {
        owner.listener.onAdShown();
        DialogUtils.dismiss(owner);
    }
}
