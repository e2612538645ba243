/*
 * Listener for the paid setup dialog, bound to one collage frame. After a purchase it refreshes
 * every frame's enabled state and redraws the side bar, and closing the dialog opens the option
 * dialog for that frame.
 */
package app.collage2;

import java.util.ArrayList;

import app.collage.ui.PaidSetupDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class ItemClickListener implements PaidSetupDialog.PaidListener {
    public final CollageFragment activity;
    public final CollageFrame item;

    public ItemClickListener(CollageFragment fragment, CollageFrame item) {
        activity = fragment;
        this.item = item;
    }

    @Override
    public void onBuy() {
        // Each frame in the fragment's list re-checks its enabled state with the context, and then
        // the adapter is notified so the side bar shows the new states.
        for (CollageFrame item : (ArrayList<CollageFrame>) activity.items) {
            item.refreshEnabled(activity.getBaseContext());
        }

        ((HighlightAdapter) activity.sideBar.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onRestore() {
    }

    @Override
    public void onClose() {
        activity.showOptionDialog(item);
    }
}
