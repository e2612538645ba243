/*
 * Applies a picked color to the text edit dialog's caption.
 */
package app.collage.ui;

public final class TextColorListener implements ColorPickerDialog.OnColorPickedListener {
    public final TextEditDialog owner;

    public TextColorListener(TextEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorPicked(int i) {
        // Zero is ignored. Otherwise any shader is dropped first, because a paint shader takes
        // over from the text color.
        if (i != 0) {
            if (this.owner.captionField.getPaint().getShader() != null) {
                this.owner.captionField.getPaint().setShader(null);
            }

            this.owner.captionField.setTextColor(i);
        }
    }
}
