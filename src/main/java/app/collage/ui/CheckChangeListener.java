/*
 * Forwards every check change of a ConfirmDialog's CompoundButton to the listener's onExtra. The
 * new checked state is ignored, and nothing happens if no listener is set.
 */
package app.collage.ui;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ConfirmDialog owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ConfirmDialog.ConfirmListener confirmListener = owner.listener;
        if (confirmListener != null) {
            confirmListener.onExtra();
        }
    }

    public CheckChangeListener(ConfirmDialog ConfirmDialog) {
        this.owner = ConfirmDialog;
    }
}
