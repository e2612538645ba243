package app.collage2;

import android.graphics.drawable.Drawable;

import c3.s_2;
import r3.g_2;

public final class ImageSetCallback implements g_2<Drawable> {
    public final String fontName;
    public final EditorActivity editor;

    public ImageSetCallback(EditorActivity editorActivity, String fontName) {
        this.editor = editorActivity;
        this.fontName = fontName;
    }

    @Override
    public final void k(s_2 exception) {
    }

    @Override
    public final void l(Object drawable) {
        // Stores fontName at the selected cell's index. The index must already lie within
        // photoPaths, since List.set does not grow the list.
        this.editor.photoPaths.set(this.editor.selectedCell.index, this.fontName);
    }
}
