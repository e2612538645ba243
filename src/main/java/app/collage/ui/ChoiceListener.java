/*
 * Applies a colour picked in ColorPickerDialog to an ImageEditDialog's image and keeps it as the
 * dialog's current filter colour.
 */
package app.collage.ui;

public final class ChoiceListener implements ColorPickerDialog.OnColorPickedListener {
    public final ImageEditDialog holder;

    public ChoiceListener(ImageEditDialog holder) {
        this.holder = holder;
    }

    
    @Override 
    public final void onColorPicked(int color) {
        // A picked value of 0 is ignored, and the existing filter stays.
        if (color != 0) {
            holder.colorFilter = color;
            holder.applyColorFilter(color, holder.imageView);
        }
    }
}
