package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.collage3.PhotoSource;

/**
 * If the load fails, it is retried once through LoadBitmapRunnable. That runnable removes the view
 * instead of retrying again, so there is no retry loop.
 */
public final class GlideLoadCallback implements r3.g_2<Drawable> {

    public final ImageView imageView;
    public final PhotoSource item;
    public final PelriFenActivity editor;

    public GlideLoadCallback(PelriFenActivity editor, PhotoSource item, ImageView imageView)
    {
        this.editor = editor;
        this.item = item;
        this.imageView = imageView;
    }

	/**
	 * Shows the image on the view's thread. A null imageView is skipped.
	 */
	@Override
	public final void l(Object resource) {
        editor.getClass();
        if(imageView != null)
        {
            imageView.post(new ImageShowRunnable(editor, imageView, true));
        }
	}
	
	// On failure, retry the load from the photo's base URL on the main thread
	@Override
	public final void k(c3.s_2 e)
	{
		 (
	                (new Handler(Looper.getMainLooper()))).post(
	                new LoadBitmapRunnable( GlideLoadCallback.this));
		
	}



}
