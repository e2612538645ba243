/*
 * Forwards a photo picked in the picker dialog to ThumbnailAdapterListener.onCountSelected with
 * its index, then marks the host activity's state as unsaved. The PhotoSource is not used.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class AdapterSelectCallback implements RandomPhotoDialog.PhotoPickListener {
    public final ThumbnailAdapterListener owner;

    public AdapterSelectCallback(ThumbnailAdapterListener _owner) {
        owner = _owner;
    }

    @Override
    public final void onPhotoSelected(int index, PhotoSource source) {
        owner.onCountSelected(index);
        owner.host.setSavedState(false);
    }
}
