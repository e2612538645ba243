/*
 * Deferred job that fills one sticker grid cell: it logs the item's thumbnail URL, then has Glide
 * load the item's high-resolution URL into the holder's image view. The cross-fade options and
 * placeholder color come from the adapter reached through the owner.
 */
package app.collage.ui;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.collage3.PhotoSource;

public final class ImageLoadRunnable implements Runnable {
    public final StickerDialog2.StickerAdapter.ImageRequestOwner owner;
    public final PhotoSource item;
    public final StickerDialog2.StickerAdapter.ViewHolder holder;

    public ImageLoadRunnable(StickerDialog2.StickerAdapter.ImageRequestOwner owner, PhotoSource item, StickerDialog2.StickerAdapter.ViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void run() {
        StickerDialog2.StickerAdapter.ImageRequestOwner wrapper = owner;
        PhotoSource src = item;
        StickerDialog2.StickerAdapter.ViewHolder vh = holder;

        // The getClass() call works as a null check, so a null owner throws before anything is
        // logged or loaded.
        wrapper.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("Load sever 2 : ");
        sb.append(src.getThumbUrl());
        Log.e("AAA", sb.toString());

        // Binding Glide to the application context keeps the request apart from the activity's
        // lifecycle; centerInside scales the image to fit inside the cell without cropping.
        Glide.with(
                wrapper
                        .adapter
                        .dialog
                        .activity
                        .getApplicationContext())
                .load(src.getHighresUrl())
                .transition(DrawableTransitionOptions.withCrossFade(wrapper.adapter.imageOptions))
                .placeholder(wrapper.adapter.placeholderColor)
                .priority(Priority.NORMAL)
                .centerInside()
                .into(vh.image);
    }
}
