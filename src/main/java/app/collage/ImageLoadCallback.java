package app.collage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.atsdev.funnyphotocollage.R;

import app.util.Toaster;

/**
 * Shows a message when loading the picked photo fails.
 */
public final class ImageLoadCallback implements r3.g_2<Bitmap> {
    public final Activity activity;

    public ImageLoadCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Any load failure only shows a toast. Nothing is retried.
     */
    @Override
    public final void k(c3.s_2 e) {
        Context context = this.activity;
        Toaster.show(1, 3, context, context.getString(R.string.getphotofail));
    }

    /**
     * Success is ignored here, because the bitmap is delivered to the load target.
     */
    @Override
    public final void l(Object resource) {
    }
}
