/*
 * Runs the font picker adapter's refresh, then queues UiUpdateTask type 0 on the activity's UI
 * thread to hide the progress panel and show the font grid.
 */
package app.collage.ui;

public final class AdapterRefreshTask implements Runnable {
    public final FontPickerDialog owner;

    public AdapterRefreshTask(FontPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        synchronized (this) {
            owner.adapter.notifyDataSetChanged();

            owner.activity.runOnUiThread(new UiUpdateTask(0, this));

        }
    }
}
