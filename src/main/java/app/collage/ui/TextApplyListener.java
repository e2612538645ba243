/*
 * Copies the caption and its style from the caption dialog's field onto the activity's caption
 * view, or hides the view when the text is empty.
 */
package app.collage.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import app.pelrifen.PelriFenActivity;
import app.pelrifen.ShadowGravityRunnable;
import app.collage.TextDefaults;
import app.display.ButtonUtils;
import app.text.GradientColorUtil;

/**
 * Applies the caption text from the caption dialog to the collage.
 */
public final class TextApplyListener implements CaptionDialog.ApplyListener {
    public final Object host;

    public TextApplyListener(Object host) { this.host = host; }

        @Override
        public final void onApply(EditText EDIT, boolean isShadow, int gravity, int[] gradientColors, boolean withStroke, int fontSize) {
            // Used as an ApplyListener, host must be a PelriFenActivity.
            PelriFenActivity self = (PelriFenActivity)host;
                    String caption = EDIT.getText().toString();
                    // Only an exactly empty text hides the caption. Spaces alone pass, trim to
                    // nothing and show as six padding spaces.
                    if (!caption.equals("")) {
                        self.captionView.setVisibility(View.VISIBLE);
                        self.captionView.setText("   "+caption.trim()+"   ");
                        self.setSavedState(false);
                        self.captionView.setTypeface(EDIT.getTypeface());
                        self.captionView.setGravity(EDIT.getGravity());
                        // A size of 0 keeps the view's current size; other values are in sp.
                        if (fontSize != 0) {
                            self.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                        }

                        if (gradientColors != null && gradientColors.length > 0)
                            GradientColorUtil.applyGradient(self.captionView, gradientColors);
                        else {
                            // A shader left by an earlier gradient would override the plain
                            // colour, so it is removed first.
                            if (self.captionView.getPaint().getShader() != null)
                                self.captionView.getPaint().setShader(null);
                            self.captionView.setTextColor(EDIT.getTextColors());
                        }

                        // Posted to the view's message queue, so it runs after the changes above.
                        self.captionView.post(new ShadowGravityRunnable(gravity, self, isShadow));

                        // Stroke width is dpToPx of the screen text size over 14, e.g. a size of
                        // 28 gives dpToPx(2); without stroke the width passed is 0.
                        self.captionView.setStroke(withStroke ? ButtonUtils.dpToPx(self, TextDefaults.getTextSizeForScreen(self) / 14.0F) : 0.0F);
                    }
                    else {
                        self.captionView.setVisibility(View.GONE);
                    }
        }
}
