/*
 * Retries loading the host's current photo into its overlay view, after DialogLoadListener reports
 * that the first attempt failed. The photo is loaded from currentPhoto.getBaseUrl() at original
 * size and high priority. It is transformed by ImageSizeParams, built from the main panel's
 * current width and height and maxZoom. On both success and failure the seek dialog's loading flag
 * is cleared if the dialog is showing, and a failure also shows a toast.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.toast.Toaster;
import app.transform.ImageSizeParams;

public final class DelayedLoadTask implements Runnable {
    public final DialogLoadListener owner;

    @Override
    public final void run() {

        Log.e("AAA", "Load sever 2 : " + owner.host.currentPhoto.getBaseUrl());
        // The main panel's size is read when this task runs, so a panel that has not been laid out
        // yet gives the transform zero width and height.
        Glide.with(this.owner.host.getApplicationContext())
                .load(this.owner.host.currentPhoto.getBaseUrl()).override(Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH)
                .apply(RequestOptions.bitmapTransform(new ImageSizeParams(this.owner.host.mainPanel.getWidth(), this.owner.host.mainPanel.getHeight(), this.owner.host.maxZoom))).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Toaster.show(0, 3, owner.host.getBaseContext(), owner.host.getString(R.string.getphotofail));
                        // No further retry follows this failure. The dialog is checked for null
                        // and for being shown before its loading flag is cleared.
                        if (owner.host.seekDialog != null && owner.host.seekDialog.isShowing()) {
                            owner.host.seekDialog.setLoading(false);
                        }
                        // Returning false leaves Glide's own handling in place, so the target
                        // still receives the error.
                        return false;

                    }

                    @Override
                    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (owner.host.seekDialog != null && owner.host.seekDialog.isShowing()) {
                            owner.host.seekDialog.setLoading(false);
                        }
                        // Returning false lets Glide itself set the drawable into overlayView.
                        return false;

                    }
                }).into(this.owner.host.overlayView);
    }

    public DelayedLoadTask(DialogLoadListener _owner) {
        owner = _owner;
    }
}
