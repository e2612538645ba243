/*
 * Frame listener that sets the background colour of the editor's include panel. A click applies a
 * random translucent colour. A long click opens a colour picker and applies the picked colour as
 * given.
 */
package app.pelrifen;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import app.collage.ui.ColorPickerDialog;
import app.collage3.CollageFrame;

import java.util.Random;

public final class RandomColorListener implements CollageFrame.FrameListener {

    public RandomColorListener(PelriFenActivity host)
    {
        this.editor = host;
    }

    public final PelriFenActivity editor;
    @Override
    public void onFrameClick(View view, CollageFrame item)
    {
        Random rnd = new Random();
        // Alpha 80 of 255 makes the panel roughly a third opaque. Each channel is drawn from 0 to
        // 255; for example, argb(80, 255, 0, 0) is a faint red.
        editor.includePanel.setBackgroundColor(Color.argb(80, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));
    }

    @Override
    public void onCountSelected(int i)
    {
    }
    
    @Override
    public void onFrameLongClick(View view, CollageFrame item)
    {

        // The picked colour is applied unchanged, so unlike the random colour it may be fully
        // opaque.
        Dialog dialog = new ColorPickerDialog(editor.host, true, new ColorPickerDialog.OnColorPickedListener() {
            @Override
            public void onColorPicked(int color)
            {
                editor.includePanel.setBackgroundColor(color);
                
            }
        }  );
        dialog.show();
    }
}
