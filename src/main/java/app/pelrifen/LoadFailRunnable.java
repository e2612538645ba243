/*
 * Makes a second attempt at loading the editor's overlay after LoadCallbackP reports a failure. It
 * loads overlayItem's base URL at original size and high priority into overlayView. An
 * ImageSizeParams bitmap transform is built from the main panel's current width and height and
 * from scaleType. Its own listener ends the loading state on success. On failure it shows the
 * getphotofail toast, ends loading and makes no further retry.
 */
package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import app.transform.ImageSizeParams;
import app.toast.Toaster;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;

public final class LoadFailRunnable implements Runnable {
    public final LoadCallbackP owner;

    public LoadFailRunnable(LoadCallbackP p) {
        owner = p;
    }

    @Override
    public void run() {
        final PelriFenActivity editor = owner.editor;
        // overlayItem must be non-null, since its base URL is read both here and in the request
        // below.
        Log.e("AAA", "Load sever 2 : " + editor.overlayItem.getBaseUrl());
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // on load done, hide progress
                PelriFenActivity e = (PelriFenActivity) editor;
                // The dialog is touched only while it is showing, so a dismissed dialog is left
                // alone.
                if (e.alphaDialog != null && e.alphaDialog.isShowing()) {
                    e.alphaDialog.setLoading(false);
                }
                return false;
            }

            @Override public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                PelriFenActivity a = (PelriFenActivity) editor;
                Toaster.show(0, 3, a.getBaseContext(), a.getString(R.string.getphotofail));
                if (a.alphaDialog != null && a.alphaDialog.isShowing()) {
                    a.alphaDialog.setLoading(false);
                }
                return false;
            }
        };
        // The panel size and scaleType are read when this runs, so the transform follows any
        // layout change made since the first attempt. override(SIZE_ORIGINAL) tells Glide not to
        // shrink the image to the view's size.
        RequestBuilder<Drawable> requestBuilder = Glide.with(editor.getApplicationContext())
                .load(editor.overlayItem.getBaseUrl()).override(Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH).apply(RequestOptions.bitmapTransform(new ImageSizeParams(
                        editor.mainPanel.getWidth(),
                        editor.mainPanel.getHeight(),
                        editor.scaleType
                )));
        requestBuilder.listener(listener).into(editor.overlayView);
    }
}
