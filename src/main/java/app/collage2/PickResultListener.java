/*
 * Forwards the picked index to SelectionListener.onCountSelected, which updates the editor, and
 * then calls setSavedState(false) on the same editor. The photo argument is ignored.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.PhotoSource;

public final class PickResultListener implements RandomPhotoDialog.PhotoPickListener {
    public final SelectionListener listener;

    public PickResultListener(SelectionListener selectionListener) {
        listener = selectionListener;
    }

    @Override
    public void onPhotoSelected(int index, PhotoSource photo) {
        listener.onCountSelected(index);
        listener.activity.setSavedState(false);
    }
}
