/*
 * Reward dialog listener tied to one collage frame. Earning the reward enables and saves that
 * frame. Showing the ad rechecks every frame's enabled state and refreshes the side bar.
 * Cancelling opens the option dialog for the frame only if it is now enabled.
 */
package app.collage2;

import java.util.Iterator;

import app.collage.ui.RewardDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class ProcessCallback implements RewardDialog.RewardListener {

    public final CollageFragment owner;
    public final CollageFrame item;

    public ProcessCallback(CollageFragment owner, CollageFrame data) {
        this.owner = owner;
        this.item = data;
    }

    @Override
    public void onAdShown() {
        // Each frame re-reads its enabled state from the context before the side bar redraws.
        Iterator it = this.owner.items.iterator();
        while (it.hasNext()) {
            ((CollageFrame) it.next()).refreshEnabled(this.owner.getBaseContext());
        }
        ((HighlightAdapter) this.owner.sideBar.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onRewardEarned() {
        this.item.enableAndSave(this.owner.getBaseContext());
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onCancelled() {
        // A cancel on a frame that is enabled, for example after onRewardEarned, still leads to
        // the options; otherwise the cancel does nothing.
        if (this.item.enabled) {
            this.owner.showOptionDialog(this.item);
            ((HighlightAdapter) this.owner.sideBar.getAdapter()).notifyDataSetChanged();
        }
    }
}
