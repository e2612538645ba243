/*
 * A TimerTask that, when the timer fires on its background thread, posts a UiTask built from 0x1,
 * this task and the frame to the activity's UI thread.
 */
package app.collage2;

import com.main.PhotoFramesItem_Activity;

import java.util.TimerTask;

import app.collage3.CollageFrame;
import app.tasks.UiTask;

public final class DelayedUiTask extends TimerTask {

    public final PhotoFramesItem_Activity activity;
    public final CollageFrame item;

    public DelayedUiTask(PhotoFramesItem_Activity _activity, CollageFrame _item) {
        super();
        activity = _activity;
        item = _item;
    }

    @Override
    public final void run() {

        final CollageFrame f = this.item;
        // TimerTask.run executes on the Timer's thread, and runOnUiThread moves the UiTask onto
        // the main thread.
        this.activity.runOnUiThread(new UiTask(0x1, this, f));
    }
}
