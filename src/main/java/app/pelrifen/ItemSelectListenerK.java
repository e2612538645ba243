/*
 * Receives the photo chosen in FlipToolListener's picker and adds it to that editor as an image
 * layer. The position is unused.
 */
package app.pelrifen;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class ItemSelectListenerK implements RandomPhotoDialog.PhotoPickListener {

    public final FlipToolListener parent;

    public ItemSelectListenerK(FlipToolListener p) {
        parent = p;
    }

    @Override
    public void onPhotoSelected(int position, PhotoSource item) {
        parent.editor.addImageLayer(item);
    }
}
