/*
 * Frame listener that opens the drawing dialog over the collage canvas on a click or a long click.
 * It hides the layer manager's panel if there is one. It creates the drawing dialog once and keeps
 * it in editor.dialogHolder, sizes it to the frame view, and shows it. The dialog's callbacks add
 * a saved drawing as a photo view at offset 0,0 and hide the save controls while the dialog is
 * open.
 */
package app.pelrifen;

import android.graphics.Bitmap;
import android.view.View;

import app.collage.ui.DrawingDialog;
import app.collage3.CollageFrame;
import views.ViewUtils;

public final class PopupClickListener implements CollageFrame.FrameListener {

    public PopupClickListener(PelriFenActivity activity)
    {
        editor = activity;
    }

    public final PelriFenActivity editor;


    @Override
    public void onFrameClick(View view, CollageFrame item)
    {
        onFrameLongClick(view, item);
        
    }
    @Override
    public void onFrameLongClick(View view, CollageFrame item)
    {
        if (editor.layerManager != null)
        {
            editor.layerManager.hidePanel();
        }
        // The dialog is created on first use; later opens reuse the same dialog and its callbacks.
        if (editor.dialogHolder == null)
        {
            editor.dialogHolder = new DrawingDialog(editor.host, new DrawingDialog.DrawingCallback() {
                @Override
                public void onBitmapSaved(Bitmap result)
                {
                    editor.addPhotoView(result, result.getWidth(), result.getHeight(), 0, 0, false);
                }

                @Override
                public void onClose()
                {
                    ViewUtils.setVisibility(editor.saveButton, View.VISIBLE);
                    // The save status view comes back only while the work is unsaved.
                    if (!editor.isSaved)
                    {
                        ViewUtils.setVisibility(editor.saveStatusView, View.VISIBLE);
                    }
                }

                @Override
                public void onShow()
                {
                    ViewUtils.setVisibility(editor.saveButton, View.GONE);
                    ViewUtils.setVisibility(editor.saveStatusView, View.GONE);
                }
            }
                    );
        }
        // Size and position are measured on every open, so the dialog follows the frame view if it
        // changed. location[1] is the view's y coordinate on screen, passed as the canvas top.
        int location[] = new int[2];
        editor.frameView.getLocationOnScreen(location);
        int canvasTop = location[1];
        editor.dialogHolder.setCanvasSize(editor.frameView.getWidth(), editor.frameView.getHeight(), canvasTop);
        editor.dialogHolder.show();
       
    }

    @Override
    public void onCountSelected(int i)
    {
    
    }

}
