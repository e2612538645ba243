/*
 * Glide listener for a bitmap load started by a CollageFragment.BitmapLoadTask: a failure shows
 * the get-photo-failed message and hides the progress bar, and success does nothing here. Both
 * methods return false, so Glide still passes the outcome on to the request's target.
 */
package app.collage2;

import android.graphics.Bitmap;
import android.view.View;

import app.toast.Toaster;
import views.ViewUtils;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapLoadCallback implements RequestListener<Bitmap> {

    /**
     * The task whose own owner supplies the context, the message string and the activity holding
     * the progress bar.
     */
    public final CollageFragment.BitmapLoadTask owner;

    public BitmapLoadCallback(CollageFragment.BitmapLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Toaster.show(0, 3, owner.owner.getBaseContext(), owner.owner.getString(R.string.getphotofail));
        ViewUtils.setVisibility(owner.owner.activity, R.id.progressBar, View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap result, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves the loaded bitmap for the request's target to handle.
        return false;
    }
}
