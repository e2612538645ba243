/*
 * Forwards a picked PhotoSource to applyPhotoSource on the object held in ConfirmActionListener's
 * owner field. The position argument is not used.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemSelectListener3 implements RandomPhotoDialog.PhotoPickListener {
    public final ConfirmActionListener owner;

    @Override
    public final void onPhotoSelected(int position, PhotoSource source) {
        this.owner.owner.applyPhotoSource(source);
    }

    public ItemSelectListener3(ConfirmActionListener confirmActionListener) {
        this.owner = confirmActionListener;
    }
}
