/*
 * A click on an enabled frame opens the photo picker for that frame and passes its result to an
 * ItemSelectListener3 wrapping this listener. The other two callbacks do nothing.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ConfirmActionListener implements CollageFrame.FrameListener {

    public final CollageFragment owner;

    @Override
    public void onCountSelected(int position) {
    }

    public ConfirmActionListener(CollageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameClick(View view, CollageFrame item) {
        // A disabled frame returns early without showing the picker.
        if (!item.enabled) return;
        PhotoFileUtils.showPhotoPicker(owner.activity, item, new ItemSelectListener3(this));
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item) {
    }
}
