/*
 * Handles a photo chosen from ToolClickListener's picker. It shows the editor's filter dialog and
 * applies the chosen item's style to it.
 */
package app.pelrifen;

import app.collage.ui.RandomPhotoDialog;
import app.collage.ui.TextEditDialog;
import app.collage3.PhotoSource;

public final class PhotoPickerListener implements RandomPhotoDialog.PhotoPickListener {

    public final ToolClickListener parent;

    public PhotoPickerListener(ToolClickListener p) {
        parent = p;
    }

    @Override
    public void onPhotoSelected(int position, PhotoSource item) {

        final PelriFenActivity e = parent.editor;
        // The dialog is created once with a BitmapResultCallback and reused on later picks, the
        // same way ToolSelectListener does.
        if (e.filterDialog == null) {
            e.filterDialog = new TextEditDialog(e, new BitmapResultCallback(e));
        }
        e.filterDialog.show();
        e.filterDialog.applyStyle(item);
    }
}
