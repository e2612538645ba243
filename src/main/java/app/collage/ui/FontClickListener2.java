package app.collage.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.atsdev.funnyphotocollage.R;

import java.util.Random;

/**
 * Text-edit dialog clicks: 0 picks a random font, any other kind opens the
 * recent-text dialog.
 */
public final class FontClickListener2 implements View.OnClickListener {
    public final int n;
    public final TextEditDialog owner;

    public FontClickListener2(TextEditDialog owner, int n) { this.n = n; this.owner = owner; }

    @Override
    public final void onClick(View view) {
        switch (n) {
            case 0: {
                TextEditDialog self = owner;
                view.startAnimation(AnimationUtils.loadAnimation(self.getContext(), R.anim.scale_bounce));
                // nextInt throws when fontPaths is empty.
                self.fontIndex = new Random().nextInt(self.fontPicker.fontPaths.size());
                self.fontName = (String) self.fontPicker.fontPaths.get(self.fontIndex);
                // The prefix is stripped from the name and the typeface loads from the full path; e.g. "fonts/a.ttf"
                // becomes "a.ttf" and loads "fonts/a.ttf".
                self.fontName = self.fontName.replace("fonts/", "");
                self.typeface = Typeface.createFromAsset(self.activity.getAssets(), (String) self.fontPicker.fontPaths.get(self.fontIndex));
                self.captionField.setTypeface(self.typeface);
                // The label is a 1-based number plus the name without folder or extension; e.g.
                // index 4 and "a.ttf" give "5. a".
                self.fontButton.setText((self.fontIndex+1)+". "+self.fontName.replace("fonts2/","").replace(".ttf","").replace(".otf",""));
                break;
            }
            default: {
                    TextEditDialog self = owner;
                    view.startAnimation(AnimationUtils.loadAnimation(self.activity, R.anim.scale_press));
                    new RecentTextDialog(self.activity, new StickerViewCallbacks(self)).show();
                break;
            }
        }
    }
}
