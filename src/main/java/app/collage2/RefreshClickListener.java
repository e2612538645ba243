package app.collage2;

import android.view.View;

import app.collage3.CollageFrame;

/**
 * Selecting and reselecting the frame both open the editor's text dialog. Position selection does
 * nothing.
 */
public final class RefreshClickListener implements CollageFrame.FrameListener {
    public final EditorActivity editor;

    public RefreshClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onSelected(View view, CollageFrame collageFrame) {
        editor.showTextDialog();
    }

    @Override
    public final void onPositionSelected(int position) {
    }

    @Override
    public final void onReselected(View view, CollageFrame collageFrame) {
        editor.showTextDialog();
    }
}
