package app.collage.ui;

import app.collage.DialogUtils;
import views.ViewUtils;

/**
 * Runnable dispatching on taskType. Type 0 expects a ConfirmDialog; any other value expects
 * a PhotoEditorFragment.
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
            default: {
                PhotoEditorFragment panel = (PhotoEditorFragment) target;
                // 8 == View.GONE
                ViewUtils.setVisibility(panel.progressView, 8);
                panel.finish();
                break;
            }
        }
    }
}
