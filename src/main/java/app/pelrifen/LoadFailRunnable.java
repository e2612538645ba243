package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.c_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.o_2;

import app.image.ImageSizeParams;
import app.toast.Toaster;
import c3.s_2;
import r3.g_2;
import r3.h_2;

/**
 * Loads the overlay item's base URL into overlayView after the first load failed.
 */
public final class LoadFailRunnable implements Runnable {
    public final LoadCallbackP owner;

    public LoadFailRunnable(LoadCallbackP p) {
        owner = p;
    }

    @Override
    public void run() {
        final PelriFenActivity editor = owner.editor;
        Log.e("AAA", "Load sever 2 : " + editor.overlayItem.getBaseUrl());
        g_2 listener = new g_2<Drawable>() {
            @Override public void l(Object resource) {
                // on load done, hide progress
                PelriFenActivity e = (PelriFenActivity) editor;
                // The progress indicator is hidden only when the dialog exists and is showing.
                if (e.alphaDialog != null && e.alphaDialog.isShowing()) {
                    e.alphaDialog.setLoading(false);
                }
            }

            // When this second attempt fails, the user sees a load-failed toast and the progress
            // indicator hides.
            @Override public void k(s_2 exception) {
                PelriFenActivity a = (PelriFenActivity) editor;
                Toaster.show(0, 3, a.getBaseContext(), a.getString(R.string.getphotofail));
                if (a.alphaDialog != null && a.alphaDialog.isShowing()) {
                    a.alphaDialog.setLoading(false);
                }
            }
        };
        // The target size comes from mainPanel's current width, height and scaleType, so mainPanel
        // must already be laid out.
        o_2 requestBuilder = ((o_2) ((o_2) c_2.d(editor.getApplicationContext())
                .r(editor.overlayItem.getBaseUrl()).q(Integer.MIN_VALUE))
                .t(k_2.HIGH)).F_2(h_2.E(new ImageSizeParams(
                        editor.mainPanel.getWidth(),
                        editor.mainPanel.getHeight(),
                        editor.scaleType
                )));
        requestBuilder.L(listener).I(editor.overlayView);
    }
}
