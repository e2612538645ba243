package app.collage.ui;

import android.view.View;

import app.collage.DialogUtils;

/**
 * The positive button of a ConfirmDialog: closes it and reports onNegative. The dialog's names are
 * crossed (the negative button reports onPositive), and its users put the positive button's action
 * in onNegative: Keep editing stays, Replace overwrites, a new drawing clears.
 */
public final class ConfirmClick implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClick(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.dismiss(dialog);
        dialog.listener.onNegative();
    }
}
