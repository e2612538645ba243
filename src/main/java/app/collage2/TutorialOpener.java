/*
 * Opens TutorialActivity from either a click or a long click on its frame, starting it from the
 * fragment with INDEX set to 0 and HIDERG set to true as extras.
 */
package app.collage2;

import android.content.Intent;
import android.view.View;

import com.main.TutorialActivity;

import app.collage3.CollageFrame;
import app.collage3.CollageFrame.FrameListener;

public final class TutorialOpener implements FrameListener {
    public final CollageFragment editor;

    public TutorialOpener(CollageFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame item) {
        // A click is handled as a long click, so both open the tutorial the same way.
        onFrameLongClick(view, item);
    }

    @Override
    public final void onCountSelected(int selectedIndex) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame item) {
        CollageFragment editor = this.editor;
        Intent intent = new Intent(editor.activity, TutorialActivity.class);
        intent.putExtra("INDEX", 0);
        intent.putExtra("HIDERG", true);
        editor.startActivity(intent);
    }
}
