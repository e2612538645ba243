/*
 * Switches the overlay frame drawn over the collage. A frame picked in the picker sends its index
 * to onCountSelected. That method either hides host.frameView or loads the item's URL into it with
 * Glide and sets the seek dialog to loading. GlideImageListener then handles the result and
 * retries on failure. host.previousSlot holds the index currently shown, or -1 for none.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import app.collage.PhotoFileUtils;
import app.collage.ui.StickerDialog2;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import views.ViewUtils;

/**
 * Handler for thumbnail adapter
 */
public final class ThumbnailAdapterListener implements CollageFrame.FrameListener {
    public final GridCollageActivity host;
    public final List<PhotoSource> items;

    public ThumbnailAdapterListener(GridCollageActivity _host, ArrayList<PhotoSource> _items) {
        host = _host;
        items = _items;
    }

    @Override
    public final void onCountSelected(int idx) {
        // Index 0 always means no frame: the view is hidden, previousSlot is reset and loading is
        // cleared.
        if (idx == 0) {
            host.previousSlot = -1;
            ViewUtils.setVisibility(host.frameView, View.GONE);
            host.setSavedState(false);
            if (host.seekDialog != null) {
                host.seekDialog.setLoading(false);
            }
        } else {
            // Choosing the index already shown turns it off. For example, picking 3 twice first
            // sets previousSlot to 3 and loads it, and then takes the else branch and hides it.
            if (host.previousSlot != idx) {
                host.previousSlot = idx;

                ViewUtils.setVisibility(host.frameView, View.VISIBLE);

                // idx must be a valid position in items.
                final String url = items.get(idx).getUrl();

                StickerDialog2 dialog = host.seekDialog;
                if (dialog != null) {
                    dialog.setLoading(true);
                }

                RequestBuilder<Drawable> builder = Glide.with(host.getApplicationContext())
                        .load(url)
                        .priority(Priority.HIGH);

                // The unsaved flag is not set here. GlideImageListener sets it once the load
                // succeeds.
                builder.listener(new GlideImageListener(this, idx))
                        .into(host.frameView);

            } else {
                host.previousSlot = -1;
                ViewUtils.setVisibility(host.frameView, View.GONE);
                host.setSavedState(false);
                if (host.seekDialog != null) {
                    host.seekDialog.setLoading(false);
                }
            }
        }
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        PhotoFileUtils.showPhotoPickerWithSizes(host.activity, frame, new int[]{0},
                new AdapterSelectCallback(this));
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame frame) {
    }
}
