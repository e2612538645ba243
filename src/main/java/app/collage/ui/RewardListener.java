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

    @Override
    public void onAdsRemoved() {
        owner.listener.onAdShown();
        DialogUtils.dismiss(owner);
    }

    @Override
    public void onAllUnlocked() {
        owner.listener.onAdClosed();
        DialogUtils.dismiss(owner);
    }
}
