/*
 * Opens the freehand drawing dialog over the collage from either a click or a long click on its
 * frame. It first hides the layer editor's panel. It builds the DrawingDialog once per fragment,
 * with callbacks that hide the fragment's bars while drawing, restore them on close and add the
 * saved drawing to the canvas. It then sizes the dialog's canvas to the visible collage area and
 * shows it.
 */
package app.collage2;

import android.graphics.Bitmap;
import android.view.View;

import app.collage.LayerEditor;
import app.collage.ui.DrawingDialog;
import app.collage3.CollageFrame;
import app.collage3.CollageFrame.FrameListener;
import views.ViewUtils;

public final class PanelToggleCallback implements FrameListener {
    public final CollageFragment editor;

    public PanelToggleCallback(CollageFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame item) {
        // A plain click does the same as a long click.
        onFrameLongClick(view, item);
    }

    @Override
    public final void onCountSelected(int selectedIndex) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame item) {
        // The layer editor's panel, when there is one, is hidden before the dialog opens.
        LayerEditor editor = this.editor.layerEditor;
        if (null != editor) {
            editor.hidePanel();
        }

        CollageFragment editor2 = this.editor;
        // The dialog and its callbacks are created on first use and kept on the fragment, so later
        // opens reuse the same instance.
        if (null == editor2.drawingDialog) {
            editor2.drawingDialog = new DrawingDialog(editor2.activity, new DrawingDialog.DrawingCallback() {

                @Override
                public final void onShow() {
                    ViewUtils.setVisibility(PanelToggleCallback.this.editor.topBar, View.GONE);
                    ViewUtils.setVisibility(PanelToggleCallback.this.editor.footerBar, View.GONE);
                    ViewUtils.setVisibility(PanelToggleCallback.this.editor.bottomBar, View.GONE);
                    ViewUtils.setVisibility(PanelToggleCallback.this.editor.sideBar, View.GONE);
                }

                @Override
                public final void onClose() {
                    ViewUtils.setVisibility(PanelToggleCallback.this.editor.topBar, View.VISIBLE);
                    ViewUtils.setVisibility(PanelToggleCallback.this.editor.bottomBar, View.VISIBLE);
                    ViewUtils.setVisibility(PanelToggleCallback.this.editor.sideBar, View.VISIBLE);
                    CollageFragment activity = PanelToggleCallback.this.editor;
                    // The footer comes back only when footerSuppressed is false, while the other
                    // three bars always return.
                    if (!activity.footerSuppressed) {
                        ViewUtils.setVisibility(activity.footerBar, View.VISIBLE);
                    }
                }

                @Override
                public final void onBitmapSaved(Bitmap bitmap) {
                    // The drawing is placed at 0,0 at its own width and height, with false as the
                    // last argument, where PhotoEditorCallback passes true.
                    PanelToggleCallback.this.editor.addBitmapToCanvas(bitmap, bitmap.getWidth(), bitmap.getHeight(), 0, 0, false);
                }
            });
        }

        // setCanvasSize runs on every open, so the canvas follows the anchor's current size and
        // position. A 1080 by 1200 mainPanel whose top is at 240 on screen gives 1080, 1200, 240.
        int[] loc = new int[2];
        int y;
        // The dialog canvas matches mainPanel, then photoContainer. loc[1] is the anchor's top
        // edge on screen.
        if (editor2.mainPanel != null) {
            editor2.mainPanel.getLocationOnScreen(loc);
            y = loc[1];
            editor2.drawingDialog.setCanvasSize(
                    editor2.mainPanel.getWidth(), editor2.mainPanel.getHeight(), y);
        } else {
            View v = editor2.photoContainer;
            if (v == null) {
                // With neither anchor, the canvas is a canvasSize square with a top of 100.
                y = editor2.canvasSize;
                editor2.drawingDialog.setCanvasSize(y, y, 100);
            } else {
                v.getLocationOnScreen(loc);
                y = loc[1];
                editor2.drawingDialog.setCanvasSize(
                        editor2.photoContainer.getWidth(), editor2.photoContainer.getHeight(), y);
            }
        }

        editor2.drawingDialog.show();
    }
}
