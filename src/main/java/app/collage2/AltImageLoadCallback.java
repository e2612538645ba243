/*
 * Glide listener for the second, fallback load of a photo into an ImageView. On failure it shows
 * the get-photo-failed toast and removes the view from the fragment's photo container. On success
 * it posts a ShowImageRunnable to the view. It reaches the fragment through the DelayedImageLoader
 * that started the load chain.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import app.toast.Toaster;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class AltImageLoadCallback implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final DelayedImageLoader loader;

    public AltImageLoadCallback(DelayedImageLoader loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Toaster.show(0, 3, loader.editor.getBaseContext(), loader.editor.getString(R.string.getphotofail));
        loader.editor.photoContainer.removeView(imageView);
        // Returning false lets Glide still pass the failure on to the target's own error handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable object, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) object;
        CollageFragment fragment = this.loader.editor;
        ImageView imageView = this.imageView;
        // The display step is posted to the view's message queue, so it runs on the UI thread
        // after the current callback returns.
        if (null != imageView) {
            imageView.post(new ShowImageRunnable(fragment, imageView, true));
        }
        return false;
    }
}
