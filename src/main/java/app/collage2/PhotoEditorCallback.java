/*
 * Receives results for the grid collage editor from two sources: a pick in the sticker dialog, and
 * a bitmap that an image result has made ready. A sticker pick is routed by the frame's count to
 * text styling, to the frame's own listener with the index, or to adding the item to the canvas. A
 * bitmap is placed centred on the canvas at two thirds of the canvas size.
 */
package app.collage2;

import android.graphics.Bitmap;

import app.collage.ActivityResultHandler.ImageResultCallback;
import app.collage.DialogUtils;
import app.collage.ui.StickerDialog2;
import app.collage.ui.TextEditDialog;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.settings.StoragePaths;

public final class PhotoEditorCallback implements ImageResultCallback, StickerDialog2.StickerSelectListener {
    public final GridCollageActivity editor;

    public PhotoEditorCallback(GridCollageActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onStickerSelected(PhotoSource photo, int index, CollageFrame frame) {
        GridCollageActivity editor = this.editor;
        // A pick without a photo or without a frame is ignored, as is any count not listed below.
        if (photo == null) {
            return;
        }
        if (frame != null) {
            int step;
            switch (frame.count) {
                case 2:
                    // The text dialog is created once with a CropResultListener2 and reused; it is
                    // shown before the picked style is applied to it.
                    if (editor.sizeDialog == null) {
                        editor.sizeDialog = new TextEditDialog(editor, new CropResultListener2(editor));
                    }
                    editor.sizeDialog.show();
                    editor.sizeDialog.applyStyle(photo);
                    break;
                case 7:
                    if (frame.listener != null) {
                        frame.listener.onCountSelected(index);
                    }
                    // Count 7 also dismisses the seek dialog after forwarding the index; counts 8
                    // and 11 only forward it.
                    DialogUtils.dismiss(editor.seekDialog);
                    break;
                case 8:
                case 11:
                    if (frame.listener != null) {
                        frame.listener.onCountSelected(index);
                    }
                    break;
                case 12:
                    step = photo.sourceType;
                    // Source types 1 and 4 always become stickers; other sources open the frame
                    // dialog when the frame's key is Arrow.
                    if (step == 1 || step == 4) {
                        editor.addStickerToCanvas(photo);
                    } else if (frame.prefKey.equals("Arrow")) {
                        editor.showFrameDialog(photo);
                    } else {
                        editor.addStickerToCanvas(photo);
                    }
                    // The list stays open when "Close the sticker list after a pick" is off.
                    if (StoragePaths.canCrop) {
                        DialogUtils.dismiss(editor.seekDialog);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        GridCollageActivity editor = this.editor;
        // With canvasSize 600 the bitmap is 400 square at offset 100, leaving 100 on each side.
        // Integer division makes 601 give the same numbers.
        int size = editor.canvasSize * 4 / 6;
        int offset = editor.canvasSize / 6;
        editor.addBitmapToCanvas(bitmap, size, size, offset, offset, true);
    }
}
