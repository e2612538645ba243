/*
 * Handles a Glide load into an ImageView on the editor's canvas, reaching the GridCollageActivity
 * through the ImageLoadCallback's editor field. A failure shows a toast and removes the view from
 * the editor's canvas panel.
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

public final class ImageViewLoadListenerEx implements RequestListener<Drawable> {
    public final ImageLoadCallback owner;
    public final ImageView view;

    public ImageViewLoadListenerEx(ImageLoadCallback _owner, ImageView _view) {
        owner = _owner;
        view = _view;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        Toaster.show(0, 3, owner.editor.getBaseContext(), owner.editor.getString(R.string.getphotofail));
        // The view is removed from canvasPanel so that a failed load leaves nothing behind.
        owner.editor.canvasPanel.removeView(view);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        GridCollageActivity editor = owner.editor;
        // A null view shows nothing. Otherwise ImageRevealTask is posted to the view's queue.
        if (view != null) {
            view.post(new ImageRevealTask(editor, view, true));
        }
        // Returning false lets Glide still apply the drawable to its target as usual.
        return false;
    }
}
