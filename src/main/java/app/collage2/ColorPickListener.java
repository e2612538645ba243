/*
 * Sets the grid editor's background color from a frame menu item. A tap picks a random opaque
 * color, and a long press opens a ColorPickerDialog and applies the color the user picks. Both
 * paths store the color in editor.backgroundColor and then call refreshLayoutPanel.
 */
package app.collage2;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import java.util.Random;

import app.collage.ui.ColorPickerDialog;
import app.collage3.CollageFrame;

public final class ColorPickListener implements CollageFrame.FrameListener {
    public final GridCollageActivity editor;

    public ColorPickListener(GridCollageActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame collageFrame) {
        // Alpha is fixed at 255, and each channel is drawn from 0 to 255 because nextInt(256)
        // excludes 256. For example, draws of 12, 200 and 77 give opaque rgb(12, 200, 77).
        editor.backgroundColor = Color.argb(255, new Random().nextInt(256), new Random().nextInt(256), new Random().nextInt(256));
        editor.refreshLayoutPanel();
    }

    @Override
    public final void onCountSelected(int position) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame collageFrame) {
        // Nothing changes until the dialog reports a picked color through the listener below.
        Dialog dialog = new ColorPickerDialog(this.editor.activity, false, new ColorPickerDialog.OnColorPickedListener() {

            @Override
            public final void onColorPicked(int color) {
                GridCollageActivity editorActivity = ColorPickListener.this.editor;
                editorActivity.backgroundColor = color;

                // The refresh comes after the assignment, so the panel is redrawn after the color
                // has changed.
                editor.refreshLayoutPanel();
            }

        });
        String backgroundTag = this.editor.backgroundTag;
        dialog.show();
    }
}
