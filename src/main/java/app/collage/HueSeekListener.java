/*
 * Turns rubber seek bar progress into a hue rotation on the editor's current image. The progress
 * is doubled into degrees, clamped to ±180 and converted to radians. The result builds a
 * hue-rotation colour matrix, which is applied as a ColorMatrixColorFilter. Touch start and stop
 * are ignored.
 */
package app.collage;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.rubberpicker.RubberSeekBar;

public final class HueSeekListener implements RubberSeekBar.OnRubberSeekBarChangeListener {
    public final LayerEditor editor;

    public HueSeekListener (LayerEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onStartTrackingTouch(RubberSeekBar rubberSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(RubberSeekBar rubberSeekBar) {

    }

    @Override
    public void onProgressChanged(RubberSeekBar rubberSeekBar, int i, boolean fromUser) {
        // A fresh identity matrix and a new filter are built on every change, so rotations never
        // accumulate, and a zero angle leaves the identity, which clears any earlier hue.
        ColorMatrix s = new ColorMatrix();

        // For example progress 45 gives 90 degrees, about 1.571 radians; progress 100 gives 200
        // and is clamped to 180.
        float degrees = i * 2; // 0 étant la neutralité
        // Plage autorisée : -180 à 180
        degrees = Math.min(180, Math.max(-180, degrees));

        // On applique juste la teinte (hue)
        float h = degrees / 180.0f * (float) Math.PI;
        if (h != 0) {
            // These luminance weights make each row's constant terms sum to 1 while the cosine and
            // sine terms cancel for equal channels, so greys stay grey at any angle.
            final float x = 0.213f;
            final float y = 0.715f;
            final float z = 0.072f;

            // Pré-calculs
            float cosh = (float) Math.cos(h);
            float sinh = (float) Math.sin(h);

            // On calcul la matrice de rotation autour de chaque axe
            float[] mat = new float[]{
                    // R
                    x + (1 - x) * cosh + (-x) * sinh,
                    y + (-y) * cosh + (-y) * sinh,
                    z + (-z) * cosh + (1 - z) * sinh,
                    0,
                    0,
                    // G
                    x + (-x) * cosh + 0.143f * sinh,
                    y + (1 - y) * cosh + 0.140f * sinh,
                    z + (-z) * cosh + (-0.283f) * sinh,
                    0,
                    0,
                    // B
                    x + (-x) * cosh + (-0.787f) * sinh,
                    y + (-y) * cosh + y * sinh,
                    z + (1 - z) * cosh + z * sinh,
                    0,
                    0,
                    // A
                    0, 0, 0, 1, 0,
                    0, 0, 0, 0, 1,
                    // R     G    B    A  Const
            };
            // Concaténation de la teinte à notre matrice de couleurs
            s.postConcat(new ColorMatrix(mat));
        }
        // Action
        editor.currentImage.setColorFilter(new ColorMatrixColorFilter(s));
    }
}
