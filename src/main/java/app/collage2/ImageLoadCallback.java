/*
 * Glide listener for a photo loaded into a cell of GridCollageActivity. On failure it posts an
 * ImageLoadTask for the same PhotoSource and ImageView through a new Handler. On success it posts
 * an ImageRevealTask on the image view itself. Both callbacks return false, so neither one
 * consumes the event.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import app.collage.ui.ImageLoadTask;
import app.collage3.PhotoSource;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final GridCollageActivity editor;
    public final PhotoSource panel;

    public ImageLoadCallback(GridCollageActivity editorActivity, PhotoSource panel, ImageView imageView) {
        this.editor = editorActivity;
        this.panel = panel;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // new Handler() binds to the calling thread's looper, so the retry task runs later on that
        // thread and not inside the failure callback.
        new Handler().post(new ImageLoadTask(this, this.panel, this.imageView, 1));
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable object, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)object;
        GridCollageActivity editor = this.editor;
        ImageView imageView = this.imageView;
        editor.getClass();
        // A null image view skips the reveal, and Glide's target still receives the drawable.
        if(imageView != null) {
            ImageRevealTask task = new ImageRevealTask(editor, imageView, true);
            imageView.post(task);
        }
        return false;
    }
}
