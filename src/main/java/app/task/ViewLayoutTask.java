package app.task;

import app.collage2.GridCollageActivity;
import app.collage3.PhotoSlot;
import app.pelrifen.PelriFenActivity;
import app.pelrifen.RandomPickListener;

/**
 * Runnable whose job depends on kind; owner is cast to the type that kind expects. Kinds 2 and 3
 * (a GridCollageActivity) run on the UI thread around the capture of a grid collage: 2 makes the
 * slot photos ignore touches, 3 lets them zoom and pan again. Kind 4 (a RandomPickListener) refits
 * the blur editor after its panel shape changed.
 */
public final class ViewLayoutTask implements Runnable {
    public final int kind;
    public final Object owner;

    public ViewLayoutTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
            case 3: {
                GridCollageActivity editor = (GridCollageActivity) owner;
                if (editor.currentLayout == null) {
                    return;
                }
                for (PhotoSlot slot : editor.currentLayout.getSlots()) {
                    if (slot.findPhotoView(editor.activity) != null) {
                        slot.findPhotoView(editor.activity).setEnabled(kind == 3);
                    }
                }
                return;
            }
            case 4: {
                // After the blur editor's panel changed its shape: the overlay is loaded again at
                // the new panel size, and both slot photos are fitted to it.
                PelriFenActivity editor = ((RandomPickListener) owner).editor;
                editor.loadOverlayImage();
                if (editor.selectedLayout != null) {
                    editor.fitPhotoAt(0, true);
                    editor.fitPhotoAt(1, true);
                }
                return;
            }
            default:
                return;
        }
    }
}
