/*
 * Handles a photo chosen in the random photo dialog of the photo frames screen. When the frame's
 * prefKey is "Arrow", the pick opens the arrow options; otherwise the photo source is applied to
 * the frame.
 */
package com.main;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.collage.ui.RandomPhotoDialog;

/**
 * Routes a picked photo to the arrow handler or the regular photo handler.
 */
public final class PhotoFramesSelectListener implements RandomPhotoDialog.PhotoPickListener {
    public final PhotoFramesItem_Activity outer;
    public final CollageFrame modelPP;

    public PhotoFramesSelectListener(PhotoFramesItem_Activity outer, CollageFrame modelPP) {
        this.outer = outer;
        this.modelPP = modelPP;
    }

    @Override
    public final void onPhotoSelected(int whatPhoto, PhotoSource controler) {
        // prefKey must not be null, because equals is called on it.
        if (modelPP.prefKey.equals("Arrow")) {
            outer.showArrowOptions(controler);
        } else {
            outer.applyPhotoSource(controler);
        }
    }
}
