/*
 * Takes the bitmap returned by the text edit dialog and places it on the grid collage canvas,
 * centred horizontally. The editor's seek dialog is then dismissed whether or not a bitmap came
 * back.
 */
package app.collage2;

import android.graphics.Bitmap;

import app.collage.DialogUtils;
import app.collage.ui.TextEditDialog;

public final class CropResultListener2 implements TextEditDialog.EditCallback {

    public final GridCollageActivity editor;

    public CropResultListener2(GridCollageActivity data) {
        this.editor = data;
    }

    @Override
    public void onResult(Bitmap result) {
        if (result != null) {
            GridCollageActivity activity = editor;
            int bitmapWidth = result.getWidth();
            int bitmapHeight = result.getHeight();
            
            int canvasSize = editor.canvasSize;
            int bitmapWidth2 = result.getWidth();
            // Centres horizontally: a canvas of 1080 and a bitmap 400 wide give startX (1080 -
            // 400) / 2 = 340, and a bitmap wider than the canvas gives a negative start.
            int startX = (canvasSize - bitmapWidth2) / 2;
            
            // The fourth argument is a quarter of the canvas size, for example 270 for a 1080
            // canvas.
            activity.addBitmapToCanvas(result, bitmapWidth, bitmapHeight, canvasSize / 4, startX, true);
        }
        // Runs for a null result as well, so the dialog closes either way.
        DialogUtils.dismiss(editor.seekDialog);
    }

    @Override
    public void onCancel() {
    }
}
