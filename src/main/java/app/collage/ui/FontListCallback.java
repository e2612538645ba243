/*
 * Applies a font picked in FontPickerDialog to the text edit dialog's caption field, button label
 * and stored name and index.
 */
package app.collage.ui;

import android.graphics.Typeface;

public final class FontListCallback implements FontPickerDialog.FontPickerListener {
    public final TextEditDialog owner;

    public FontListCallback(TextEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFontPicked(Typeface typeface, int index, String fontPath) {
        this.owner.fontName = fontPath.replace("fonts/", "");
        this.owner.typeface = typeface;
        this.owner.captionField.setTypeface(typeface);
        // The label is the 1-based index plus the bare file name: index 2 with "fonts/Comic.ttf"
        // gives "3. Comic".
        this.owner.fontButton.setText((index + 1) + ". " + fontPath.substring(fontPath.lastIndexOf('/') + 1).replace(".ttf", "").replace(".otf", ""));
        this.owner.fontIndex = index;
    }

    @Override
    public final void onDismiss() {
    }
}
