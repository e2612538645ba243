/*
 * Passes a picked PhotoSource on to applyPhotoSource of the CollageFragment held by
 * ConfirmClickListener2. The position argument is ignored.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemSelectListener22 implements RandomPhotoDialog.PhotoPickListener {
    public final ConfirmClickListener2 owner;

    @Override
    public final void onPhotoSelected(int position, PhotoSource source) {
        this.owner.holder.applyPhotoSource(source);
    }

    public ItemSelectListener22(ConfirmClickListener2 confirmClickListener2) {
        this.owner = confirmClickListener2;
    }
}
