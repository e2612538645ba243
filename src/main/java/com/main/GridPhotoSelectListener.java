/*
 * Handles a photo chosen in the random photo dialog of the grid screen. When the frame's prefKey
 * is "Arrow", the pick opens the frame dialog; otherwise it is added to the canvas as a sticker.
 * Both actions go through the frame handler's activity.
 */
package com.main;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.collage.ui.RandomPhotoDialog;

/**
 * Routes a picked photo to the arrow handler or the regular photo handler.
 */
public final class GridPhotoSelectListener implements RandomPhotoDialog.PhotoPickListener {
    public final GridPhoto_Activity.FrameHandler outer;
    public final CollageFrame modelPP;

    public GridPhotoSelectListener(GridPhoto_Activity.FrameHandler outer, CollageFrame modelPP) {
        this.outer = outer;
        this.modelPP = modelPP;
    }

    @Override
    public final void onPhotoSelected(int whatPhoto, PhotoSource controler) {
        // prefKey must not be null, because equals is called on it.
        if (modelPP.prefKey.equals("Arrow")) {
            outer.activity.showFrameDialog(controler);
        } else {
            outer.activity.addStickerToCanvas(controler);
        }
    }
}
