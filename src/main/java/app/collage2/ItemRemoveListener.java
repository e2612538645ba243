/*
 * Listens to a RewardDialog shown for a menu item of the grid editor. Earning the reward enables
 * the item and saves that state. When the ad is shown, all menu items refresh their enabled state
 * and the list redraws. On cancel, the option dialog opens only if the item has become enabled.
 */
package app.collage2;

import java.util.Iterator;

import app.collage.ui.RewardDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class ItemRemoveListener implements RewardDialog.RewardListener {
    public final GridCollageActivity editor;
    public final CollageFrame item;

    public ItemRemoveListener(GridCollageActivity editorActivity, CollageFrame collageFrame) {
        this.editor = editorActivity;
        this.item = collageFrame;
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdShown() {
        // Each item rechecks its enabled state first, and the adapter is notified once after the
        // loop so the list shows the new states.
        Iterator iterator = this.editor.menuItems.iterator();
        while (iterator.hasNext()) {
            ((CollageFrame)iterator.next()).refreshEnabled(this.editor.getBaseContext());
        }
        ((HighlightAdapter)this.editor.functionList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void onCancelled() {
        // Cancelling while the item is still disabled does nothing, so its options stay closed.
        if (this.item.enabled) {
            this.editor.showOptionDialog(this.item);
            ((HighlightAdapter)this.editor.functionList.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public final void onRewardEarned() {
        this.item.enableAndSave(this.editor.getBaseContext());
    }
}
