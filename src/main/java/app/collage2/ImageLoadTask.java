/*
 * Retry step of the photo load chain, posted by DelayedImageLoader after a failure. It loads the
 * photo's base URL at high priority into the ImageView and shows the progress_animation
 * placeholder meanwhile. The result goes to AltImageLoadCallback, which either displays the image
 * or removes the view.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.collage3.PhotoSource;

public final class ImageLoadTask implements Runnable {
    public final DelayedImageLoader loader;
    public final PhotoSource photo;
    public final ImageView imageView;

    public ImageLoadTask(DelayedImageLoader loader, PhotoSource photo, ImageView imageView) {
        this.loader = loader;
        this.photo = photo;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        DelayedImageLoader loader = this.loader;
        final PhotoSource photo = this.photo;
        final ImageView imageView = this.imageView;
        Log.e("AAA", "Load sever 2 : " + photo.getBaseUrl());
        // Because Glide is tied to the application context, the request follows the application's
        // lifecycle, not the fragment's.
        RequestManager manager = Glide.with(loader.editor.getApplicationContext());
        String url = photo.getBaseUrl();
        RequestBuilder<Drawable> builder = manager.load(url).priority(Priority.HIGH);
        builder.placeholder(R.drawable.progress_animation).listener(new AltImageLoadCallback(loader, imageView)).into(imageView);
    }
}
