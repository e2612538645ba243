/*
 * Loads one remote image with Glide, with the setup chosen by kind: kind 0 fills a frame grid cell
 * from a Note_Photo's image URL, and any other kind loads a PhotoSource's base URL into a plain
 * ImageView for an editor. The owner, item and imageView fields are cast per kind, so each creator
 * must pass the matching trio. Both branches log the URL before starting the load.
 */
package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;

import app.collage2.ImageLoadCallback;
import app.collage2.ImageViewLoadListenerEx;
import app.collage3.PhotoSource;

public final class ImageLoadTask implements Runnable {
    public final int kind;
    public final RequestListener<Drawable> owner;
    public final Object item;
    public final Object imageView;

    public ImageLoadTask(RequestListener<Drawable> owner, Object item, Object imageView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Only 0 is matched; every other value, not only 1, takes the editor path.
        switch (kind) {
            case 0: {
                FramesDialog.FrameGridAdapter.ImageRequestHolder holder =
                        (FramesDialog.FrameGridAdapter.ImageRequestHolder) owner;
                Note_Photo photo = (Note_Photo) item;
                FramesDialog.FrameGridAdapter.FrameHolder frameHolder =
                        (FramesDialog.FrameGridAdapter.FrameHolder) imageView;
                // The getClass() call works as a null check on the holder before logging and
                // loading.
                holder.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("Load sever 2 : ");
                sb.append(photo.getImageUrl());
                Log.e("AAA", sb.toString());

                // Frame cells use normal priority, a fixed placeholder color and the adapter's
                // roundedTransform as cross-fade settings; the application context keeps the load
                // apart from the activity's lifecycle.
                Glide.with(
                        holder.adapter.dialog.activity.getApplicationContext())
                        .load(photo.getImageUrl())
                        .transition(DrawableTransitionOptions.withCrossFade(holder.adapter.roundedTransform))
                        .placeholder(R.color.placeholderSialogFramesMain)
                        .priority(Priority.NORMAL)
                        .centerInside()
                        .into(frameHolder.imageView);
                break;
            }
            default: {
                ImageLoadCallback callback = (ImageLoadCallback) owner;
                PhotoSource photoSource = (PhotoSource) item;
                ImageView targetImageView = (ImageView) imageView;
                callback.getClass();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Load sever 2 : ");
                sb2.append(photoSource.getBaseUrl());
                Log.e("AAA", sb2.toString());

                // The editor image gets high priority and an animated progress drawable as its
                // placeholder; load events go to an ImageViewLoadListenerEx built from the
                // callback and the target view, not to the callback directly.
                Glide.with(callback.editor.getApplicationContext())
                        .load(photoSource.getBaseUrl())
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.progress_animation)
                        .listener(new ImageViewLoadListenerEx(callback, targetImageView))
                        .into(targetImageView);
                break;
            }
        }
    }
}
