/*
 * Runnable that carries three untyped objects and picks its work by mode, so one class can be
 * posted to a Handler for two jobs. Mode 0 loads a saved photo's high-resolution image into a grid
 * cell. Any other mode hides a label and a banner and releases the banner, unless the activity is
 * finishing.
 */
package app.collage2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import app.collage3.PhotoSource;
import views.ViewUtils;

public final class DeferredViewTask implements Runnable {
    public final Object owner;
    public final Object holder;
    public final int mode;
    public final Object item;

    /**
     * Mind the argument order: first becomes item and second becomes holder, so callers pass the
     * data object before the view holder.
     */
    public DeferredViewTask(Object owner, Object first, Object second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = first;
        this.holder = second;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                final SavedPhotosActivity.SavedPhotosAdapter adapter = (SavedPhotosActivity.SavedPhotosAdapter) owner;
                final PhotoSource data = (PhotoSource) item;
                final SavedPhotosActivity.SavedPhotosAdapter.ViewHolder holder2 = (SavedPhotosActivity.SavedPhotosAdapter.ViewHolder) holder;

                // The high-resolution URL is sized to the adapter's column width with center crop,
                // the same as the thumbnail request, so the cell keeps its size.
                Glide.with(adapter.getActivity().getApplicationContext()).load(data.getHighresUrl()).placeholder(
                        R.color.grey2).override(adapter.columnWidth).centerCrop().into(holder2.photoView);
                break;
            }

            default: {
                final Activity activity2 = (Activity) owner;
                final TextView label = (TextView) item;
                final AdsBanner bannerAd = (AdsBanner) holder;
                // Once the activity is finishing, the views are left untouched and the banner is
                // not released here.
                if (!activity2.isFinishing()) {
                    ViewUtils.setVisibility(label, View.GONE);
                    ViewUtils.setVisibility(bannerAd, View.GONE);
                    bannerAd.release();
                    break;
                }
                break;
            }
        }
    }
}
