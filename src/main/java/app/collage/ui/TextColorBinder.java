/*
 * Copies a color chosen in the color picker onto the caption field of a CaptionDialog. A color of
 * 0 leaves the text unchanged.
 */
package app.collage.ui;

public final class TextColorBinder implements ColorPickerDialog.OnColorPickedListener {
    public TextColorBinder(CaptionDialog textEvents) {
        this.dialog = textEvents;
    }
    @Override
    public final void onColorPicked(int i) {
        if (i != 0) {
            // clear any shader so the plain color is shown
            if (this.dialog.captionInput.getPaint().getShader() != null) {
                this.dialog.captionInput.getPaint().setShader(null);
            }
            this.dialog.captionInput.setTextColor(i);
        }
    }

    public final CaptionDialog dialog;
}
