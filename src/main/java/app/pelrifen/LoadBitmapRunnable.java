package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.atsdev.funnyphotocollage.R;

import app.toast.Toaster;

/**
 * Second load of the photo from the base URL, started from GlideLoadCallback.
 */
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
    	// The listener below doesn't retry like GlideLoadCallback. It shows getphotofail and
    	// removes the view, so each photo loads at most twice. The request uses the application
    	// context rather than the activity.
    	Log.e("AAA","Load sever 2 : "+ loader.item.getBaseUrl());
        ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) com.bumptech.glide.c_2.d(loader.editor.getApplicationContext())
                .r(loader.item.getBaseUrl()).t(com.bumptech.glide.k_2.HIGH))
                .s(R.drawable.progress_animation)).L(new r3.g_2<Drawable>() {

            @Override
			public final void l(Object resource) {
                loader.editor.getClass();
                if (loader.imageView != null)
                {
                	loader.imageView.post(new ImageShowRunnable(loader.editor, loader.imageView, true));
                }
			}


			@Override
			public final void k(c3.s_2 e)
			        {

			            Toaster.show(
			                    Toast.LENGTH_SHORT, 3,
			                    loader.editor.getBaseContext(), loader.editor.getString(R.string.getphotofail));
			            loader.editor.photoPanel.removeView(loader.imageView);
			        }


      
        }   ).I( loader.imageView);
    }

}
