/*
 * Glide listener for an ImageView added to the host's canvas panel. A failed load shows a toast
 * and removes the view from the panel.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.toast.Toaster;

public final class ImageViewLoadListener implements RequestListener<Drawable> {
    public final GridCollageActivity host;
    public final ImageView view;

    public ImageViewLoadListener(GridCollageActivity _host, ImageView _view) {
        host = _host;
        view = _view;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        Toaster.show(0, 3, host.getBaseContext(), host.getString(R.string.getphotofail));
        // Removing the view means a failed load leaves no empty image on the canvas.
        host.canvasPanel.removeView(view);
        // Returning false keeps Glide's default handling of the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // On success ImageRevealTask is posted to the view's queue rather than run inside the
        // callback. A null view shows nothing.
        if (view != null) {
            view.post(new ImageRevealTask(host, view, true));
        }
        // Returning false means Glide itself still sets the drawable on the target, next to the
        // posted reveal task.
        return false;
    }
}
