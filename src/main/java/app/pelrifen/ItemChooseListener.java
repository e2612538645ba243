/*
 * Forwards a position picked in the dialog to FilterItemListener.onCountSelected. It then marks
 * the editor unsaved, which onCountSelected has already done as well.
 */
package app.pelrifen;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemChooseListener implements RandomPhotoDialog.PhotoPickListener {

    public final FilterItemListener owner;

    public ItemChooseListener(FilterItemListener l) {
        owner = l;
    }

    @Override
    public void onPhotoSelected(int position, PhotoSource item) {
        owner.onCountSelected(position);
        owner.editor.setSavedState(false);
    }
}
