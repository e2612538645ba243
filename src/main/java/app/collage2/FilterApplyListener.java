/*
 * Frame listener that opens the photo picker on any frame click and hands the pick to
 * FilterResultListener. Long click and count selection do nothing.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class FilterApplyListener implements CollageFrame.FrameListener {

    public final GridCollageActivity editor;

    public FilterApplyListener(GridCollageActivity data) {
        this.editor = data;
    }

    @Override
    public void onCountSelected(int position) {
    }

    @Override
    public void onFrameClick(View view, CollageFrame item) {
        // There is no enabled check here, so disabled frames also open the picker.
        PhotoFileUtils.showPhotoPicker(editor.activity, item, new FilterResultListener(this));
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item) {
    }
}
