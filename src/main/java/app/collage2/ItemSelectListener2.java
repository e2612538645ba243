/*
 * Forwards a photo picked in the picker to the CollageFragment reached through
 * ConfirmClickListener, which applies it. The position argument is unused.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemSelectListener2 implements RandomPhotoDialog.PhotoPickListener {
    public final ConfirmClickListener owner;

    @Override
    public final void onPhotoSelected(int position, PhotoSource source) {
        this.owner.holder.applyPhotoSource(source);
    }

    public ItemSelectListener2(ConfirmClickListener confirmClickListener) {
        this.owner = confirmClickListener;
    }
}
