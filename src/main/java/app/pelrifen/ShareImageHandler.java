/*
 * Handles two editor events. A ready bitmap is added as a photo view sized from canvasSize. A
 * title click opens a preview of the file named by backgroundKey in the pictures folder.
 */
package app.pelrifen;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import app.collage.ActivityResultHandler;
import app.collage.ui.PhotoViewDialog;
import app.collage.ui.ConfirmDialog;
import app.settings.StoragePaths;

public final class ShareImageHandler implements ActivityResultHandler.ImageResultCallback, ConfirmDialog.TitleClickListener {

    public final PelriFenActivity editor;

    public ShareImageHandler(PelriFenActivity e) {
        editor = e;

    }

    @Override
    public void onBitmapReady(final Bitmap bmp) {
        // The first two values are two thirds of canvasSize and the next two are a sixth. For
        // example, a canvasSize of 1080 gives 720, 720, 180, 180.
        int padding = editor.canvasSize * 4 / 6;
        int margin = editor.canvasSize / 6;
        editor.addPhotoView(bmp, padding, padding, margin, margin, true);

    }

    @Override
    public void onTitleClicked() {
        // create and show preview dialog
        PelriFenActivity e = editor;
        try {
            String path = StoragePaths.getPicturesFolderPath(e.getBaseContext());
            // The path is joined by plain concatenation, so backgroundKey must include any
            // separator the folder path lacks.
            File temp = new File(path + e.backgroundKey);
            PhotoViewDialog photoViewDialog = new PhotoViewDialog(e.host, Uri.fromFile(temp));
            photoViewDialog.show();
        } catch (Exception ex) {
        }
    }
}
