package app.collage.ui;

import android.graphics.Typeface;

/**
 * Runs on a worker thread: creates every font of the picker once, so the grid rows get them from
 * the typeface cache, then refreshes the grid on the UI thread (AdapterRefreshTask).
 */
public final class FontLoadTask implements Runnable {
    public final FontPickerDialog owner;

    public FontLoadTask(FontPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (Object path : owner.fontPaths) {
            try {
                Typeface.createFromAsset(owner.activity.getAssets(), (String) path);
            } catch (RuntimeException e) {
                // A broken font file only loses its preview; the row still lists it.
                e.printStackTrace();
            }
        }
        owner.activity.runOnUiThread(new AdapterRefreshTask(owner));
    }
}
