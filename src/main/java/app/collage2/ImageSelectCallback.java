/*
 * Opens the fragment's TextEditDialog, styled with the picked photo source. The dialog is created
 * once with a BitmapResultCallback and reused on later picks.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage.ui.TextEditDialog;
import app.collage3.PhotoSource;

public final class ImageSelectCallback implements RandomPhotoDialog.PhotoPickListener {
    public final ItemSelectListener owner;

    public ImageSelectCallback(ItemSelectListener _owner) {
        owner = _owner;
    }

    @Override
    public final void onPhotoSelected(int index, PhotoSource source) {
        CollageFragment fragment = owner.owner;
        if (fragment.pickerDialog == null) {
            fragment.pickerDialog = new TextEditDialog(fragment, new BitmapResultCallback(fragment));
        }

        // show comes before applyStyle, so the style is applied to a dialog that is already on
        // screen.
        fragment.pickerDialog.show();
        fragment.pickerDialog.applyStyle(source);
    }
}
