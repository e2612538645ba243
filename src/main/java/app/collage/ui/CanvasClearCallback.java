/*
 * Connects a confirmation dialog to a drawing dialog: only the negative answer acts, wiping the
 * owner's canvas, while the positive, extra, neutral and cancel callbacks do nothing.
 */
package app.collage.ui;

import com.rm.freedrawview.FreeDrawView;

public final class CanvasClearCallback implements ConfirmDialog.ConfirmListener {
    public final DrawingDialog drawOwner;

    public CanvasClearCallback(DrawingDialog drawOwner) {
        this.drawOwner = drawOwner;
    }

    // Clears all strokes and the undo history of the drawing canvas.
    @Override
    public final void onNegative() {
        FreeDrawView drawView = drawOwner.drawView;
        drawView.clearDraw();
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onExtra() {
    }

    @Override
    public final void onNeutral() {
    }

    @Override
    public final void onCancel() {
    }
}
