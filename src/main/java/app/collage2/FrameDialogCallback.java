/*
 * Reacts to PaidSetupDialog for one frame of PhotoFramesItem_Activity. After a purchase, every
 * frame's enabled state is refreshed and the side bar adapter is redrawn. Closing the dialog opens
 * the item dialog for this frame, and restore does nothing.
 */
package app.collage2;

import com.main.PhotoFramesItem_Activity;

import app.collage.ui.PaidSetupDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class FrameDialogCallback implements PaidSetupDialog.PaidListener {

    public final PhotoFramesItem_Activity activity;
    public final CollageFrame item;

    public FrameDialogCallback(PhotoFramesItem_Activity _activity, CollageFrame _item) {
        activity = _activity;
        item = _item;
    }

    @Override
    public final void onBuy() {

        for (CollageFrame frame : this.activity.items) {
            frame.refreshEnabled(activity.getBaseContext());
        }

        ((HighlightAdapter) this.activity.sideBar.getAdapter())
                .notifyDataSetChanged();
    }

    @Override
    public final void onClose() {
        // This runs on close whether or not a purchase happened.
        activity.showItemDialog(item);
    }

    @Override
    public final void onRestore() {
    }
}
