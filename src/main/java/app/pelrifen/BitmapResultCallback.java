/*
 * Edit-dialog callback that places a returned bitmap on the editor canvas and then dismisses the
 * alpha dialog, whether or not a bitmap came back.
 */
package app.pelrifen;

import android.graphics.Bitmap;

import app.collage.DialogUtils;
import app.collage.ui.TextEditDialog;

public final class BitmapResultCallback implements TextEditDialog.EditCallback {

    public BitmapResultCallback(PelriFenActivity blurcollageactivity)
    {
        editor = blurcollageactivity;
    }

    
    @Override
    public void onCancel()
    {
    }

    @Override
    public void onResult(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            // The fifth argument, (canvasSize - width) / 2, centres the bitmap's width on the
            // canvas. For example, a canvas of 1000 and a bitmap 400 wide give (1000 - 400) / 2 =
            // 300. The fourth argument is a quarter of the canvas, 250 here.
            int i = editor.canvasSize / 4;
            editor.addPhotoView(bitmap, bitmap.getWidth(), bitmap.getHeight(), i, (editor.canvasSize - bitmap.getWidth()) / 2, true);
        }
        
        DialogUtils.dismiss(editor.alphaDialog);
     
    }

    public final PelriFenActivity editor;
}
