package app.collage2;

import android.graphics.Bitmap;

import app.collage.DialogUtils;
import app.collage.ui.TextEditDialog;

/**
 * Receives the bitmap made by the text edit dialog and places it on the collage canvas.
 */
public final class BitmapResultCallback implements TextEditDialog.EditCallback {
    public final CollageFragment owner;

    public BitmapResultCallback(CollageFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(Bitmap bitmap) {
        // A null result adds nothing, but the progress dialog is dismissed in both cases.
        if (bitmap != null) {
            // The last position arguments come from canvasSize. With canvasSize 800 and a
            // bitmap 200 wide, they are 200 and 300.
            owner.addBitmapToCanvas(bitmap, bitmap.getWidth(), bitmap.getHeight(), owner.canvasSize / 4, (owner.canvasSize - bitmap.getWidth()) / 2, true);
        }

        DialogUtils.dismiss(owner.optionDialog);
    }
}
