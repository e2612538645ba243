/*
 * Glide request listener for one gallery grid cell. It hides that cell's progress bar whether the
 * image loads or fails.
 */
package com.main;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the progress indicator once the image has loaded.
 */
public final class GalleryImageLoadListener implements RequestListener<Drawable> {
    public final GalleryActivity2.ImageAdapter.ViewHolder holder;

    public GalleryImageLoadListener(GalleryActivity2.ImageAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide continue its normal handling, so the target still receives
        // the error or the image.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
