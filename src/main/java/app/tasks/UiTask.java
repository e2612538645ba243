package app.tasks;

import app.collage2.DelayedUiTask;
import app.collage3.CollageFrame;

/**
 * Posted to the UI thread by DelayedUiTask: opens the frames dialog of the item, unless the
 * screen has been closed meanwhile.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final DelayedUiTask task;
    public final CollageFrame item;

    public UiTask(int kind, DelayedUiTask task, CollageFrame item) {
        this.kind = kind;
        this.task = task;
        this.item = item;
    }

    @Override
    public final void run() {
        if (task.activity.isFinishing()) {
            return;
        }
        task.activity.showItemDialog(item);
    }
}
