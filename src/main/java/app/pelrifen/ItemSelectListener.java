/*
 * Receives the photo chosen in BorderToolListener's picker and adds it to that editor as an image
 * layer. The position is unused.
 */
package app.pelrifen;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemSelectListener implements RandomPhotoDialog.PhotoPickListener {

    public final BorderToolListener parent;

    public ItemSelectListener(BorderToolListener p) {
        parent = p;
    }

    @Override
    public void onPhotoSelected(int position, PhotoSource item) {
        parent.editor.addImageLayer(item);
    }
}
