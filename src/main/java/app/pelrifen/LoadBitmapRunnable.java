/*
 * Runnable that makes the second load attempt for a GlideLoadCallback that failed. It logs the
 * item's base URL, then loads that URL at high priority into the callback's image view, showing a
 * progress placeholder. Its inline listener handles success the same way as the first callback. On
 * failure it shows a toast and removes the view instead of retrying, so a load started through
 * GlideLoadCallback gets at most one retry.
 */
package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.atsdev.funnyphotocollage.R;

import app.toast.Toaster;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LoadBitmapRunnable
    implements Runnable
{

    public final GlideLoadCallback loader;

    public LoadBitmapRunnable(GlideLoadCallback glideloadcallback)
    {
        loader = glideloadcallback;
    }

    @Override
    public final void run()
    {
    	Log.e("AAA","Load sever 2 : "+ loader.item.getBaseUrl());
        // The request uses the application context, so it is tied to the application's lifecycle
        // rather than the activity's.
        Glide.with(loader.editor.getApplicationContext())
                .load(loader.item.getBaseUrl()).priority(Priority.HIGH)
                .placeholder(R.drawable.progress_animation).listener(new RequestListener<Drawable>() {

            @Override
			public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loader.editor.getClass();
                if (loader.imageView != null)
                {
                	// This is the same show step as the first attempt, posted to the view when it
                	// is not null.
                	loader.imageView.post(new ImageShowRunnable(loader.editor, loader.imageView, true));
                }
				return false;
			}


			@Override
			public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
			        {

			            Toaster.show(
			                    Toast.LENGTH_SHORT, 3,
			                    loader.editor.getBaseContext(), loader.editor.getString(R.string.getphotofail));
			            // Removing the view ends the attempts, because nothing here schedules
			            // another load.
			            loader.editor.photoPanel.removeView(loader.imageView);
			            return false;
			        }


      
        }   ).into( loader.imageView);
    }

}
