/*
 * Reacts to the reward-ad dialog for one frame. Earning the reward records the frame's prefKey in
 * activity.randomIds and enables and saves the frame. When the ad closes, a frame that is now
 * enabled opens its item dialog and the side bar is redrawn. When the ad is shown, every frame's
 * enabled state is refreshed.
 */
package app.collage2;

import com.main.PhotoFramesItem_Activity;

import app.collage.ui.RewardDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class FrameSelectCallback implements RewardDialog.RewardListener {

    public final PhotoFramesItem_Activity activity;
    public final CollageFrame item;

    public FrameSelectCallback(PhotoFramesItem_Activity _activity, CollageFrame _item) {
        activity = _activity;
        item = _item;
    }

    @Override
    public final void onAdClosed() {
        // If item.enabled is still false when the ad closes, no dialog opens and the side bar is
        // not redrawn.
        if (item.enabled) {
            activity.showItemDialog(item);
            ((HighlightAdapter) activity.sideBar.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdShown() {
        for (CollageFrame frame : this.activity.items) {
            frame.refreshEnabled(activity.getBaseContext());
        }

        ((HighlightAdapter) this.activity.sideBar.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onRewardEarned() {
        // The key is recorded before the frame is enabled and saved.
        activity.randomIds.add(item.prefKey);
        item.enableAndSave(activity.getBaseContext());
    }
}
