/*
 * Passes the index of the photo picked in the picker dialog to
 * ColorFilterListener.onCountSelected, which applies that item's border. The PhotoSource is
 * ignored.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class FilterSelectCallback implements RandomPhotoDialog.PhotoPickListener {
    public final ColorFilterListener owner;

    public FilterSelectCallback(ColorFilterListener _owner) {
        owner = _owner;
    }

    @Override
    public final void onPhotoSelected(int index, PhotoSource source) {
        owner.onCountSelected(index);
    }

}
