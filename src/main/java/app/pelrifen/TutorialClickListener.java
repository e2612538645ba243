/*
 * Frame listener that opens the tutorial screen on a click or a long click, passing INDEX 1 and
 * HIDERG true as extras; count selections are ignored.
 */
package app.pelrifen;

import android.content.Intent;
import android.view.View;

import app.collage3.CollageFrame;
import com.main.TutorialActivity;

public final class TutorialClickListener implements CollageFrame.FrameListener {
    public final PelriFenActivity editor;

    public TutorialClickListener(PelriFenActivity editor) {
        super();
        this.editor = editor;
    }
    @Override
    public void onFrameLongClick(View view, CollageFrame item)
    {
        Intent intent = new Intent(editor.host, TutorialActivity.class);
        intent.putExtra("INDEX", 1);
        intent.putExtra("HIDERG", true);
        // The intent is built with editor.host as its context but started from the editor itself.
        editor.startActivity(intent);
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
    
    
}
