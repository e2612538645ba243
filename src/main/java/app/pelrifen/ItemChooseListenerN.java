/*
 * Forwards a picked position to ImageItemListener.onCountSelected, then marks the editor unsaved.
 * This covers the load branch, which does not mark it unsaved itself.
 */
package app.pelrifen;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemChooseListenerN implements RandomPhotoDialog.PhotoPickListener{

    public final ImageItemListener owner;

    public ItemChooseListenerN(ImageItemListener l) {
        owner = l;
    }

    @Override
    public void onPhotoSelected(int position, PhotoSource item) {
        owner.onCountSelected(position);
        owner.editor.setSavedState(false);
    }
}
