/*
 * Relays a picker choice to PhotoSelectCallback2 by index, then marks the fragment's collage as
 * unsaved; the picked PhotoSource is not used.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog.PhotoPickListener;
import app.collage3.PhotoSource;

public final class ItemSelectListener4 implements PhotoPickListener {
    public final PhotoSelectCallback2 owner;

    public ItemSelectListener4(PhotoSelectCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPhotoSelected(int selectedIndex, PhotoSource photo) {
        PhotoSelectCallback2 owner = this.owner;
        owner.onCountSelected(selectedIndex);
        owner.editor.setSavedState(false);
    }
}
