/*
 * Applies a swatch's color to the drawing canvas when the swatch is clicked, reaching the canvas
 * through the adapter's listener.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import app.collage.ui.CallbackDispatcher;
import app.collage.ui.DrawingDialog;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
public final String colorValue;

    public ColorClickListener(ColorAdapter adapter, int index, String colorValue) {
        this.adapter = adapter;
        this.colorValue = colorValue;
    }

    @Override
    public final void onClick(View view) {
    ColorAdapter adapter = this.adapter;
        ColorAdapter.ColorSelectListener listener = adapter.listener;
        // With no listener the click does nothing. Otherwise the listener must be a
        // CallbackDispatcher whose owner is a DrawingDialog, or the casts throw.
        if (listener != null) {
            String colorHex = this.colorValue;
            int parsedColor = Color.parseColor(colorHex);
            ((DrawingDialog)((CallbackDispatcher) listener).owner).drawView.setPaintColor(parsedColor);
        }
    }
}
