/*
 * A CaptionDialog click handler whose mode picks one of two actions. Mode 0 chooses a random font
 * from the dialog's font list and applies it to the caption input, the target text and the font
 * button label. Any other mode opens a RecentTextDialog that is wired back to the same dialog
 * through a CallbackDispatcher.
 */
package app.collage.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.atsdev.funnyphotocollage.R;

import java.util.Random;

public final class FontClickListener implements View.OnClickListener {
    public final int mode;
    public final CaptionDialog host;

    public FontClickListener(CaptionDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    
    @Override 
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                CaptionDialog s = this.host;
                view.startAnimation(AnimationUtils.loadAnimation(s.getContext(), R.anim.scale_bounce));
                // The index runs from 0 to size minus one. An empty font list makes nextInt throw.
                s.fontIndex = new Random().nextInt(s.fontDialog.fontPaths.size());
                s.fontName = (String) s.fontDialog.fontPaths.get(s.fontIndex);
                // Only the "fonts/" prefix is removed from the stored name. The typeface is still
                // loaded from the full asset path.
                s.fontName = s.fontName.replace("fonts/", "");
                s.targetText.fontFilename = s.fontName;
                s.typeface = Typeface.createFromAsset(s.activity.getAssets(), (String) s.fontDialog.fontPaths.get(s.fontIndex));
                s.captionInput.setTypeface(s.typeface);
                // The label is the one-based index plus the bare name. For example,
                // "fonts/Comic.ttf" at index 4 shows as "5. Comic".
                s.fontButton.setText(new StringBuilder().append(s.fontIndex + 1).append(". ").append(s.fontName.replace("fonts2/", "").replace(".ttf", "").replace(".otf", "")).toString());
                return;
            default:
                CaptionDialog s2 = this.host;
                view.startAnimation(AnimationUtils.loadAnimation(s2.activity, R.anim.scale_press));
                new RecentTextDialog(s2.activity, new CallbackDispatcher(1, s2)).show();
                return;
        }
    }
}
