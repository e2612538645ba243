/*
 * Handles taps and long presses on frames in PhotoFramesItem_Activity. A tap on an enabled frame
 * shows random frames for that frame's prefKey alone. A long press on an enabled frame opens its
 * item dialog. On a locked frame it opens a PaidSetupDialog when MediaScanner.hasKey holds, and
 * otherwise the shared reward dialog bound to this frame.
 */
package app.collage2;

import android.view.View;

import com.main.PhotoFramesItem_Activity;

import java.util.ArrayList;

import app.collage.ui.PaidSetupDialog;
import app.collage.ui.RewardDialog;
import app.collage3.CollageFrame;
import media.MediaScanner;

public final class PhotoFrameItemListener implements CollageFrame.FrameListener {
    public final PhotoFramesItem_Activity activity;

    @Override
    public final void onCountSelected(int index) {
    }

    public PhotoFrameItemListener(PhotoFramesItem_Activity _activity) {
        activity = _activity;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        if (frame.enabled) {
            // A one-element list holding only this frame's key.
            ArrayList<String> keys = new ArrayList<>();
            keys.add(frame.prefKey);
            activity.showRandomFrames(keys);
        }

    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame frame) {
        PhotoFramesItem_Activity pa = this.activity;
        if (frame.enabled) {
            pa.showItemDialog(frame);
        } else if (MediaScanner.hasKey(frame.prefKey)) {
            PaidSetupDialog dialog = new PaidSetupDialog(pa, null, new FrameDialogCallback(pa, frame));
            dialog.show();
            // The trial button is bound after the dialog is shown.
            dialog.bindTrialButton(frame.prefKey);
        } else {
            // The reward dialog is created once and kept on the activity. Its listener is replaced
            // on every long press, so the reward goes to the frame pressed last.
            if (pa.rewardDialog == null) {
                pa.rewardDialog = new RewardDialog(pa);
            }

            RewardDialog rewardDialog = pa.rewardDialog;
            rewardDialog.listener = new FrameSelectCallback(pa, frame);
            rewardDialog.show();
            pa.rewardDialog.updateItems(null);
        }

    }
}
