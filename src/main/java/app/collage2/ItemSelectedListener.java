/*
 * Forwards a picked photo source to the collage fragment, reached through the owning
 * ChooseItemListener. The pick position is ignored.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemSelectedListener implements RandomPhotoDialog.PhotoPickListener {

    public final ChooseItemListener owner;

    @Override
    public void onPhotoSelected(int position, PhotoSource source) {
        this.owner.owner.applyPhotoSource(source);
    }

    public ItemSelectedListener(ChooseItemListener owner) {
        this.owner = owner;
    }
}
