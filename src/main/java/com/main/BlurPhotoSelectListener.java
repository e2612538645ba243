/*
 * Handles a photo chosen in the random photo dialog of the blur screen. When the frame's prefKey
 * is "Arrow", the pick opens the border dialog; otherwise it is added as an image layer. Both
 * actions go through the frame handler's activity.
 */
package com.main;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.collage.ui.RandomPhotoDialog;

/**
 * Routes a picked photo to the arrow handler or the regular photo handler.
 */
public final class BlurPhotoSelectListener implements RandomPhotoDialog.PhotoPickListener {
    public final BlurPhoto_Activity.FrameHandler outer;
    public final CollageFrame modelPP;

    public BlurPhotoSelectListener(BlurPhoto_Activity.FrameHandler outer, CollageFrame modelPP) {
        this.outer = outer;
        this.modelPP = modelPP;
    }

    @Override
    public final void onPhotoSelected(int whatPhoto, PhotoSource controler) {
        // prefKey must not be null, because equals is called on it.
        if (modelPP.prefKey.equals("Arrow")) {
            outer.activity.showBorderDialog(controler);
        } else {
            outer.activity.addImageLayer(controler);
        }
    }
}
