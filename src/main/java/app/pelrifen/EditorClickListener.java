/*
 * Frame listener that opens the editor's text editor on either a click or a long click; a click
 * forwards to the long-click handler, and count selections are ignored.
 */
package app.pelrifen;

import android.view.View;

import app.collage3.CollageFrame;

public final class EditorClickListener implements CollageFrame.FrameListener {
    public final PelriFenActivity editor;

    public EditorClickListener(PelriFenActivity host) {
        super();
        editor = host;
    }
    
    @Override
    public void onFrameClick(View view, CollageFrame item)
    {
        
        onFrameLongClick(view, item);
        
    }

    @Override
    public void onCountSelected(int i)
    {
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item)
    {
        editor.showTextEditor();
    }
    
  
}
