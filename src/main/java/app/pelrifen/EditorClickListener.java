package app.pelrifen;

import android.view.View;

import app.collage3.CollageFrame;

/**
 * A click and a confirm both open the text editor, and selectTile is ignored.
 */
public final class EditorClickListener implements CollageFrame.FrameListener {
    public final PelriFenActivity editor;

    public EditorClickListener(PelriFenActivity host) {
        super();
        editor = host;
    }
    
    @Override
    public void onClick(View view, CollageFrame item)
    {
        
        onConfirm(view, item);
        
    }

    @Override
    public void selectTile(int i)
    {
    }

    @Override
    public void onConfirm(View view, CollageFrame item)
    {
        editor.showTextEditor();
    }
    
  
}
