package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

/**
 * Passes the picked photo to the fragment's applyPhotoSource. The index is unused.
 */
public final class ItemSelectCallbackAdapter implements RandomPhotoDialog.PhotoPickListener {
    public final ItemSelectListenerAlt owner;

    public ItemSelectCallbackAdapter(ItemSelectListenerAlt _owner) {
        owner = _owner;
    }

    @Override
    public final void onPhotoSelected(int index, PhotoSource source) {
        owner.owner.applyPhotoSource(source);
    }
}
