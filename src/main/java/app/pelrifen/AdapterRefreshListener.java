/*
 * Frame listener that acts only on long clicks. A long click switches the editor's panel switcher
 * to child 2 and then redraws the layer adapter's list. Plain clicks and count selections do
 * nothing.
 */
package app.pelrifen;

import android.view.View;

import app.collage3.CollageFrame;

public final class AdapterRefreshListener implements CollageFrame.FrameListener {

    public AdapterRefreshListener(PelriFenActivity host)
    {
        this.editor = host;
    }
    @Override
    public void onFrameClick(View view, CollageFrame item) {
        
    }

    public final PelriFenActivity editor;
    @Override
    public void onFrameLongClick(View view, CollageFrame item)
    {
        editor.panelSwitcher.showChild(2);
        // The layer adapter may not exist yet, so the refresh is skipped instead of dereferencing
        // null.
        if (editor.layerAdapter != null)
        {
            editor.layerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCountSelected(int i)
    {
    }
}
