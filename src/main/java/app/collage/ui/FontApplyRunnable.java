/*
 * Hands a chosen typeface, its list index and its name to the font picker's listener and then
 * dismisses the picker. All values are captured at construction, so the runnable can be posted and
 * run later without reading the adapter's current state.
 */
package app.collage.ui;

import android.graphics.Typeface;

import app.collage.DialogUtils;

public final class FontApplyRunnable implements Runnable {
    public FontApplyRunnable(int i, Typeface typeface2, FontPickerDialog.FontAdapter fontLoaderCallback, String fontName1) {
        this.callback = fontLoaderCallback;
        this.typeface = typeface2;
        this.index = i;
        this.org = fontName1;
    }
    @Override
    public final void run() {
        FontPickerDialog.FontAdapter fontLoaderCallback = this.callback;
        Typeface typeface2 = this.typeface;
        int i = this.index;
        String fontName = this.org;
        // only deliver the font while the picker is still on screen
        if (fontLoaderCallback.owner.isShowing()) {
            // Skips delivery when the host activity is finishing, so no result reaches a screen
            // that is going away.
            if (!fontLoaderCallback.owner.activity.isFinishing()) {
                fontLoaderCallback.owner.listener.onFontPicked(typeface2, i, fontName);
                DialogUtils.dismiss(fontLoaderCallback.owner);
            }
        }
    }
    public final FontPickerDialog.FontAdapter callback;
    public final int index;
    public final String org;
    public final Typeface typeface;
}
