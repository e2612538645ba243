/*
 * Frame listener that picks a frame overlay from a list of photo sources. It applies the overlay
 * as the background resource of the frame in the selected layout's second slot, then marks the
 * work unsaved.
 */
package app.pelrifen;

import android.view.View;

import app.collage3.CollageFrame;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class RandomClick implements CollageFrame.FrameListener {

    public final List items;

    public final PelriFenActivity editor;

    public RandomClick(PelriFenActivity editor, ArrayList arraylist)
    {
        this.editor = editor;
        items = arraylist;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame)
    {
        // Up to six random picks are tried. Index 0 and the frame already applied are rejected, so
        // six misses in a row leave the click without effect. An empty list makes nextInt(0) throw
        // IllegalArgumentException.
        for (int i = 0; i < 6; i++)
        {
            int j = (new Random()).nextInt(items.size());
            if (j != 0 && editor.frameIndex != ((PhotoSource)items.get(j)).resourceId)
            {
                onCountSelected(j);
                return;
            }
        }

    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame collageframe)
    {
    }

    @Override
    public final void onCountSelected(int i)
    {
        PhotoSource photosource = (PhotoSource)items.get(i);
        editor.frameIndex = photosource.resourceId;
        // A resourceId of -1 is stored but leaves the current background unchanged; the work is
        // still marked unsaved.
        if (editor.frameIndex != -1)
        {
            ((PhotoSlot)((ArrayList)editor.selectedLayout.getSlots()).get(1)).findFrame(editor.host).setBackgroundResource(editor.frameIndex);
        }
        editor.setSavedState(false);
    }
}
