/*
 * Opens TutorialActivity from a frame menu item. A tap is routed to the long-press handler, so
 * both behave the same, and count selection does nothing.
 */
package app.collage2;

import android.content.Intent;
import android.view.View;

import app.collage3.CollageFrame;
import com.main.TutorialActivity;

public final class TutorialOpenListener implements CollageFrame.FrameListener {
    public final GridCollageActivity editor;

    public TutorialOpenListener(GridCollageActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame collageFrame) {
        onFrameLongClick(view, collageFrame);
    }

    @Override
    public final void onCountSelected(int position) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame collageFrame) {
        // The intent uses the editor's activity field as context, while startActivity is called on
        // the editor itself. The extras go under the keys INDEX and HIDERG.
        final Intent intent = new Intent(this.editor.activity, TutorialActivity.class);
        intent.putExtra("INDEX", 1);
        intent.putExtra("HIDERG", true);
        this.editor.startActivity(intent);
    }
}
