package com.main;

import android.graphics.drawable.Drawable;
import android.view.View;

import c3.s_2;

/**
 * Hides the progress indicator once the image has loaded.
 */
public final class GalleryImageLoadListener implements r3.g_2<Drawable> {
    public final GalleryActivity2.ImageAdapter.ViewHolder holder;

    public GalleryImageLoadListener(GalleryActivity2.ImageAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void k(s_2 exception) {
    }

    @Override
    public final void l(Object resource) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
