/*
 * Opens the grid editor's text dialog from a frame menu item, on a tap and on a long press alike.
 * Count selection does nothing.
 */
package app.collage2;

import android.view.View;

import app.collage3.CollageFrame;

public final class RefreshClickListener implements CollageFrame.FrameListener {
    public final GridCollageActivity editor;

    public RefreshClickListener(GridCollageActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame collageFrame) {
        editor.showTextDialog();
    }

    @Override
    public final void onCountSelected(int position) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame collageFrame) {
        editor.showTextDialog();
    }
}
