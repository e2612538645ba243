/*
 * Forwards the photo picked in the picker to the editor as a new sticker on the canvas; the
 * selection index is ignored.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog.PhotoPickListener;
import app.collage3.PhotoSource;

public final class FilterPickListener implements PhotoPickListener {
    public final FrameToolCallback owner;

    public FilterPickListener(FrameToolCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onPhotoSelected(int selectedIndex, PhotoSource photo) {
        owner.editor.addStickerToCanvas(photo);
    }
}
