/*
 * Opens the photo picker for any tapped frame, without the enabled check that BorderToolListener
 * and the similar tool listeners make. The pick goes to PhotoPickerListener, which shows the
 * filter dialog with it. Long press and count selection do nothing.
 */
package app.pelrifen;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ToolClickListener implements CollageFrame.FrameListener {

    public final PelriFenActivity editor;

    public ToolClickListener(PelriFenActivity collageActivity) {
        editor = collageActivity;
    }

    @Override
    public final void onFrameClick(final View view, final CollageFrame item) {
        PhotoFileUtils.showPhotoPicker(editor.host, item, new PhotoPickerListener(this));
    }

    @Override
    public void onFrameLongClick(final View view, final CollageFrame item) {

    }

    @Override
    public void onCountSelected(final int page) {

    }
}
