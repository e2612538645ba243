/*
 * Adds the photo picked in the picker dialog to the host activity's canvas through
 * addStickerToCanvas. The reported index is ignored.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemSelectForwarder implements RandomPhotoDialog.PhotoPickListener {
    public final CropSelectListener owner;

    public ItemSelectForwarder(CropSelectListener _owner) {
        owner = _owner;
    }

    @Override
    public final void onPhotoSelected(int idx, PhotoSource item) {
        owner.host.addStickerToCanvas(item);
    }
}
