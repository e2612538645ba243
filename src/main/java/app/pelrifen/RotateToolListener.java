/*
 * Turns a tap on an enabled collage frame into a photo pick. The picker gets an
 * ItemSelectListenerI bound to this listener, which adds the chosen photo to the editor as an
 * image layer.
 */
package app.pelrifen;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class RotateToolListener implements CollageFrame.FrameListener {

    public final PelriFenActivity editor;

    public RotateToolListener(PelriFenActivity e) {
        editor = e;
    }

    @Override
    public final void onFrameClick(final View view, final CollageFrame item) {
        // Taps on disabled frames are ignored, so no picker opens.
        if (!item.enabled) {
            return;
        }
        PhotoFileUtils.showPhotoPicker(editor.host, item, new ItemSelectListenerI(this));
    }

    @Override
    public void onFrameLongClick(final View view, final CollageFrame item) {

    }

    @Override
    public void onCountSelected(final int page) {

    }
}
