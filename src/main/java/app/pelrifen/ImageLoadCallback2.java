/*
 * Glide request listener for an image view in the editor's photo panel. Success posts an
 * ImageShowRunnable to the view. Failure shows a short toast with the photo-failure string and
 * removes the view from the photo panel, without retrying.
 */
package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.atsdev.funnyphotocollage.R;

import app.toast.Toaster;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback2 implements RequestListener<Drawable> {
    
    public final PelriFenActivity editor;
    public final ImageView imageView;
    public ImageLoadCallback2(PelriFenActivity editor, ImageView imageView) {
        super();
        this.editor = editor;
        this.imageView = imageView;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
    {
        editor.getClass();
        // The show step is skipped when no view was supplied.
        if (imageView != null)
        {
            imageView.post(new ImageShowRunnable(editor, imageView, true));
        }
        // Returning false keeps Glide's default handling, so the target still receives the
        // drawable.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
    {

        Toaster.show(
                Toast.LENGTH_SHORT, 3,
                editor.getBaseContext(), editor.getString(R.string.getphotofail));
        // The view that failed to load is taken out of the photo panel.
        editor.photoPanel.removeView(imageView);
        return false;
    }

}
