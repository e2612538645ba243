/*
 * Glide request listener that loads one photo source into an image view. On success it posts an
 * ImageShowRunnable to the view. On failure it queues a LoadBitmapRunnable, whose own listener
 * shows a toast and removes the view if that second load also fails.
 */
package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.collage3.PhotoSource;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadCallback implements RequestListener<Drawable> {

    public final ImageView imageView;
    public final PhotoSource item;
    public final PelriFenActivity editor;

    public GlideLoadCallback(PelriFenActivity editor, PhotoSource item, ImageView imageView)
    {
        this.editor = editor;
        this.item = item;
        this.imageView = imageView;
    }

	@Override
	public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        editor.getClass();
        // The view may be null; in that case the load finishes without the show step.
        if(imageView != null)
        {
            imageView.post(new ImageShowRunnable(editor, imageView, true));
        }
		// Returning false lets Glide deliver the resource to its target as usual.
		return false;
	}
	
	// On failure, retry the load from the photo's base URL on the main thread
	@Override
	public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
	{
		 (
	                (new Handler(Looper.getMainLooper()))).post(
	                new LoadBitmapRunnable( GlideLoadCallback.this));
		// Returning false also lets Glide pass the failure on to the target.
		return false;
		
	}



}
