/*
 * Frame listener that opens the photo picker for an enabled frame and routes the chosen source to
 * the fragment through ItemSelectedListener. Long clicks and count selection are ignored.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ChooseItemListener implements CollageFrame.FrameListener {

    public final CollageFragment owner;

    public ChooseItemListener(CollageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameClick(View view, CollageFrame item) {
        // A disabled frame returns here, so no picker opens.
        if (!item.enabled) return;
        PhotoFileUtils.showPhotoPicker(owner.activity, item, new ItemSelectedListener(this));
    }

    @Override
    public void onCountSelected(int position) {
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item) {
    }
}
