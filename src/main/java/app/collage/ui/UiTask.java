package app.collage.ui;

import app.collage.DialogUtils;
import views.ViewUtils;

/**
 * Runnable dispatching on taskType. Type 0 expects an ActionDialog.Worker; any other value expects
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
                ActionDialog.Worker wrapper = (ActionDialog.Worker) target;
                // Re-enables the action button and stops the loading view before the host dialog
                // is refreshed.
                wrapper.outer.host.actionButton.setEnabled(true);
                wrapper.outer.host.loadingView.stop();
                DialogUtils.refresh(wrapper.outer.host);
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
