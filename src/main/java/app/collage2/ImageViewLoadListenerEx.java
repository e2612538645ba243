package app.collage2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import app.load.LoadException;
import app.request.LoadListener;
import app.toast.Toaster;

/**
 * Same as ImageViewLoadListener, but it reaches the activity through owner.editor.
 */
public final class ImageViewLoadListenerEx implements LoadListener<Drawable> {
    public final ImageLoadCallback owner;
    public final ImageView view;

    public ImageViewLoadListenerEx(ImageLoadCallback _owner, ImageView _view) {
        owner = _owner;
        view = _view;
    }

    @Override
    public final void onLoadFailed(LoadException exception) {
        // On failure it toasts and removes the view from the canvas.
        Toaster.show(0, 3, owner.editor.getBaseContext(), owner.editor.getString(R.string.getphotofail));
        owner.editor.canvasPanel.removeView(view);
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        GridCollageActivity editor = owner.editor;
        // A null view shows nothing. Otherwise ImageShowTask is posted to the view's queue.
        if (view != null) {
            view.post(new ImageShowTask(editor, view, true));
        }
    }
}
