/*
 * Applies a picked font to the caption dialog and also stores the name, without "fonts/", on
 * targetText.
 */
package app.collage.ui;

import android.graphics.Typeface;

public final class FontSelectCallback implements FontPickerDialog.FontPickerListener {
    public final CaptionDialog owner;

    public FontSelectCallback(CaptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFontPicked(Typeface typeface, int index, String fontPath) {
        owner.fontName = fontPath.replace("fonts/", "");
        owner.targetText.fontFilename = owner.fontName;
        owner.typeface = typeface;
        owner.captionInput.setTypeface(typeface);
        // Only the part after the last slash is kept: index 0 with "fonts/sub/Bold.otf" gives "1.
        // Bold", while fontName keeps "sub/Bold.otf".
        owner.fontButton.setText((index + 1) + ". " + fontPath.substring(fontPath.lastIndexOf('/') + 1).replace(".ttf", "").replace(".otf", ""));
        owner.fontIndex = index;
    }

    @Override
    public final void onDismiss() {
    }
}
