/*
 * Receives the photo picked after a frame click in ItemActionListener and passes it to the
 * editor's addStickerToCanvas; the index is ignored.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemRemovedListener implements RandomPhotoDialog.PhotoPickListener {
    public final ItemActionListener owner;

    public ItemRemovedListener(ItemActionListener listener) {
        owner = listener;
    }

    @Override
    public void onPhotoSelected(int i, PhotoSource photo) {
        owner.activity.addStickerToCanvas(photo);
    }
}
