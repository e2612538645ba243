/*
 * Listens to a PaidSetupDialog opened for one menu item of the grid editor. After a purchase,
 * every menu item rechecks its enabled state and the function list redraws. Closing the dialog
 * opens the option dialog for the item it was opened with.
 */
package app.collage2;

import java.util.Iterator;

import app.collage.ui.PaidSetupDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class ItemApplyListener implements PaidSetupDialog.PaidListener {
    public final GridCollageActivity editor;
    public final CollageFrame item;

    public ItemApplyListener(GridCollageActivity editorActivity, CollageFrame collageFrame) {
        this.editor = editorActivity;
        this.item = collageFrame;
    }

    @Override
    public final void onBuy() {
        // The iterator is raw, so each element is cast to CollageFrame and refreshed with the base
        // context before the adapter is notified once.
        Iterator iterator = this.editor.menuItems.iterator();
        while (iterator.hasNext()) {
            ((CollageFrame)iterator.next()).refreshEnabled(this.editor.getBaseContext());
        }
        ((HighlightAdapter)this.editor.functionList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void onClose() {
        // The item stored at construction is the one whose options open.
        this.editor.showOptionDialog(this.item);
    }

    @Override
    public final void onRestore() {
    }
}
