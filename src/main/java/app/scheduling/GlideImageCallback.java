/*
 * Adapts a photo pick to Glide: when a PhotoSource is picked, its URL is loaded, scaled with
 * centerInside, into the ScaleImageView held as the second argument.
 */
package app.scheduling;

import android.view.View;

import com.view.ScaleImageView;

import app.collage2.GridCollageActivity;
import app.collage.ui.PhotoPickDialog;
import app.collage3.PhotoSource;

/**
 * onPhotoPicked expects a GridCollageActivity and a
 * ScaleImageView. Other types throw ClassCastException.
 */
public final class GlideImageCallback implements PhotoPickDialog.PhotoPickListener {
    public final Object firstArg;
    public final Object secondArg;

    public GlideImageCallback(Object c,Object r) {
        this.firstArg = c;
        this.secondArg = r;
    }

    @Override
    public final void onPhotoPicked(PhotoSource photo) {
        GridCollageActivity activity = ((GridCollageActivity) firstArg);
        View view = (View) secondArg;
        final int position = GridCollageActivity.DEFAULT_MODE;
        // Glide is bound to the application context, so the request follows the application's
        // lifecycle rather than the activity's.
        com.bumptech.glide.Glide.with(activity.getApplicationContext())
                .load(photo.getUrl())
                .centerInside().into((ScaleImageView) view);
    }

}
