/*
 * Frame listener that opens the photo picker for an enabled frame and has TemplatePickListener add
 * the chosen photo to the canvas as a sticker. Count selection and long clicks do nothing.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.CollageFrame.FrameListener;

public final class ToolItemCallback implements FrameListener {
    public final GridCollageActivity editor;

    public ToolItemCallback(GridCollageActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame item) {
        // A disabled frame ignores the click, so no picker opens.
        if (!item.enabled) {
            return;
        }
        GridCollageActivity editor = this.editor;
        PhotoFileUtils.showPhotoPicker(editor.activity, item, new TemplatePickListener(this));
    }

    @Override
    public final void onCountSelected(int selectedIndex) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame item) {
    }
}
