/*
 * Frame listener that opens the photo picker for an enabled frame and has FilterPickListener add
 * the picked photo to the canvas as a sticker. Count selection and long clicks are ignored.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.CollageFrame.FrameListener;

public final class FrameToolCallback implements FrameListener {
    public final GridCollageActivity editor;

    public FrameToolCallback(GridCollageActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame item) {
        // A disabled frame swallows the click without opening anything.
        if (!item.enabled) {
            return;
        }
        GridCollageActivity editor = this.editor;
        PhotoFileUtils.showPhotoPicker(editor.activity, item, new FilterPickListener(this));
    }

    @Override
    public final void onCountSelected(int selectedIndex) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame item) {
    }
}
