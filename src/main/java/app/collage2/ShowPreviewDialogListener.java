/*
 * Opens a drawing dialog over the grid collage frame on any click or long click. The layer panel
 * is hidden first, and the dialog is built once and kept on the editor. Each opening sizes the
 * dialog to the frame view's current width, height and on-screen top. A saved drawing is added to
 * the canvas at offset 0, 0, and showing the dialog hides the save button and indicator.
 */
package app.collage2;

import android.graphics.Bitmap;
import android.view.View;

import app.collage.LayerEditor;
import app.collage.ui.DrawingDialog;
import app.collage3.CollageFrame;
import views.ViewUtils;

public final class ShowPreviewDialogListener implements CollageFrame.FrameListener {

    public final GridCollageActivity editor;

    public ShowPreviewDialogListener(GridCollageActivity data) {
        this.editor = data;
    }

    @Override
    public void onFrameClick(View view, CollageFrame item) {
        // Both gestures share one path.
        onFrameLongClick(view, item);
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item) {
        LayerEditor manager = this.editor.layerManager;
        if (manager != null) {
            manager.hidePanel();
        }

        // Built once and reused, so its callbacks stay those of the first listener that created it
        // on this editor.
        if (this.editor.dialogHelper == null) {
            GridCollageActivity editor = this.editor;
            editor.dialogHelper = new DrawingDialog(editor.activity, new DrawingDialog.DrawingCallback() {
                @Override
                public void onBitmapSaved(Bitmap bitmap) {
                    // Placed at 0, 0 with false as the last flag, unlike the centred text bitmap,
                    // which passes true.
                    editor.addBitmapToCanvas(bitmap, bitmap.getWidth(), bitmap.getHeight(), 0, 0, false);
                }

                @Override
                public void onClose() {
                    // Closing restores the save button, and restores the save indicator only while
                    // the work is unsaved. onShow hides both.
                    ViewUtils.setVisibility(ShowPreviewDialogListener.this.editor.saveButton, View.VISIBLE);
                    GridCollageActivity act = ShowPreviewDialogListener.this.editor;
                    if (!act.saved) {
                        ViewUtils.setVisibility(act.saveIndicator, View.VISIBLE);
                    }
                }

                @Override
                public void onShow() {
                    ViewUtils.setVisibility(ShowPreviewDialogListener.this.editor.saveButton, View.GONE);
                    ViewUtils.setVisibility(ShowPreviewDialogListener.this.editor.saveIndicator, View.GONE);
                }
            });
        }

        // getLocationOnScreen fills [x, y] and only y is used. For example, a frame whose top sits
        // 240 px below the screen top gives an offsetY of 240.
        int[] location = new int[2];
        this.editor.frameView.getLocationOnScreen(location);
        int offsetY = location[1];

        GridCollageActivity editor = this.editor;
        // Sizes are recomputed on every opening, so a frame resized since the last opening is
        // picked up.
        editor.dialogHelper.setCanvasSize(editor.frameView.getWidth(), this.editor.frameView.getHeight(), offsetY);
        this.editor.dialogHelper.show();
    }

    @Override
    public void onCountSelected(int position) {
    }
}
