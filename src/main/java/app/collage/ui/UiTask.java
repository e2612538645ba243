package app.collage.ui;

import android.view.View;

import app.collage.DialogUtils;
import views.ViewUtils;

/**
 * Runnable dispatching on taskType. Type 0 expects a ConfirmDialog; any other value expects
 * a PhotoEditorFragment.
 * Type 2 is the exception: it expects a FontPickerDialog.
 */
public final class UiTask implements Runnable {
    public final int taskType;
    public final Object target;

    public UiTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                // Re-enables the positive button and stops the spinning icon before the dialog
                // closes and reports its main action (onNegative, as ConfirmClick does).
                dialog.positiveButton.setEnabled(true);
                dialog.iconButton.clearAnimation();
                DialogUtils.dismiss(dialog);
                dialog.listener.onNegative();
                break;
            }
            case 2: {
                // FontPickerDialog: the grid opens at the font in use.
                FontPickerDialog picker = (FontPickerDialog) target;
                if (picker.selectedIndex != -1) {
                    picker.fontGrid.setSelection(picker.selectedIndex);
                }
                break;
            }
            default: {
                PhotoEditorFragment panel = (PhotoEditorFragment) target;
                ViewUtils.setVisibility(panel.progressView, View.GONE);
                panel.finish();
                break;
            }
        }
    }
}
