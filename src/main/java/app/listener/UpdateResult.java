package app.listener;

import android.graphics.RectF;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;

import app.collage2.GridCollageActivity;
import app.collage3.PhotoSlot;

/**
 * Watches a grid slot's photo: a zoom or a pan of it is an edit, so the collage counts as unsaved.
 */
public final class UpdateResult implements OnMatrixChangedListener {
    public final GridCollageActivity editor;
    public final PhotoSlot slot;

    public UpdateResult(GridCollageActivity editor, PhotoSlot slot) {
        this.editor = editor;
        this.slot = slot;
    }

    @Override
    public final void onMatrixChanged(RectF rect) {
        editor.setSavedState(false);
    }
}
