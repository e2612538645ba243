package app.pelrifen;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.o_2;
import com.bumptech.glide.p_2;

import app.collage3.PhotoSource;
import r3.g_2;
import c3.s_2;

/**
 * Loads the item's base URL into frameView after the first URL failed to load.
 */
public final class ReloadImageRunnable implements Runnable {
    public final ImageLoadCallback parent;

    public ReloadImageRunnable(ImageLoadCallback p) {
        parent = p;
    }

    @Override
    public void run() {
        // The load uses the application context, not the activity.
        final Context e = parent.owner.editor.getApplicationContext();

        g_2 listener = new g_2<Drawable>() {
            @Override public void l(Object resource) {
                // on load done, hide progress
                PelriFenActivity a = ReloadImageRunnable.this.parent.owner.editor; // get activity again
                if (a.alphaDialog != null) {
                    a.alphaDialog.setLoading(false);
                }
            }

            // A failure here hides no progress indicator and does not retry again.
            @Override public void k(s_2 exception) {
            }
        };
        p_2 manager = c_2.d(e);
        // parent.index is the item position that failed to load first.
        String imageUrl = ((PhotoSource) parent.owner.items.get(parent.index)).getBaseUrl();
        o_2 requestBuilder = (o_2) manager.r(imageUrl).t(k_2.HIGH);
        requestBuilder.L(listener).I(parent.owner.editor.frameView);
    }
}
