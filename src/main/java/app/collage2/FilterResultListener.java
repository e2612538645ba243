/*
 * On a photo pick, shows the editor's size dialog and then applies the picked source's style to
 * it. The dialog is created once, with a CropResultListener2, so its result lands on the canvas.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog;
import app.collage.ui.TextEditDialog;
import app.collage3.PhotoSource;

public final class FilterResultListener implements RandomPhotoDialog.PhotoPickListener {

    public final FilterApplyListener owner;

    public FilterResultListener(FilterApplyListener data) {
        this.owner = data;
    }

    @Override
    public void onPhotoSelected(int position, PhotoSource source) {
        GridCollageActivity editor = owner.editor;
        // Created lazily and reused, so the callback bound here stays for the editor's lifetime.
        if (editor.sizeDialog == null) {
            editor.sizeDialog = new TextEditDialog(editor, new CropResultListener2(editor));
        }
        editor.sizeDialog.show();
        // The style is applied after show(), and the pick position is unused.
        editor.sizeDialog.applyStyle(source);
    }
}
