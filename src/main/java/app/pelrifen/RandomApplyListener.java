/*
 * Switches the editor to a layout chosen from a list of photo sources, keyed by each source's
 * thumbnailId. A frame tap tries up to three random picks and applies the first one whose layout
 * differs from the current layout. onCountSelected can also be called directly with a position. It
 * changes the layout, rebuilds the blurred slot 0 image through PreviewTargetN, refreshes the
 * caption and marks the editor unsaved.
 */
package app.pelrifen;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.transform.BlurTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class RandomApplyListener implements CollageFrame.FrameListener {

    public final PelriFenActivity editor;
    public final List items;

    public RandomApplyListener(PelriFenActivity e, ArrayList i) {
        editor = e;
        items = i;
    }

    @Override
    public final void onFrameLongClick(final View view, final CollageFrame item) {

    }

    @Override
    public final void onFrameClick(final View view, final CollageFrame item) {
        // items must not be empty, since nextInt(0) throws. With only three tries, a tap can end
        // with no change, for example when every random pick in a two-item list hits the current
        // layout.
        for (int i = 0; i < 3; i++) {
            int position = new Random().nextInt(items.size());
            if (editor.selectedLayout.type == ((PhotoSource) items.get(position)).thumbnailId) {
                continue;
            }
            onCountSelected(position);
            return;
        }
    }

    @Override
    public final void onCountSelected(int position) {
        final PelriFenActivity e = editor;
        // Picks are ignored while the progress dialog is showing and whenever enabledFlag is off.
        if (e.progressDialog != null && e.progressDialog.isShowing()) {
            return;
        }
        if (e.enabledFlag) {
            PhotoSource item = (PhotoSource) items.get(position);
            // Picking the current layout again does nothing. Otherwise a fresh blur of
            // sourceBitmap with defaultMargin is loaded, bypassing both of Glide's caches, so the
            // result is never reused from an earlier layout.
            if (e.selectedLayout.type != item.thumbnailId) {
                PelriFenActivity.chooseLayout(e, item.thumbnailId);
                // Each layout has its own slot 0, so the blurred photo is made again for the new one.
                Glide.with(e.getApplicationContext()).asBitmap().load(e.sourceBitmap).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .transform(new BlurTransformation(e.defaultMargin)).into(new PreviewTargetN(e));
                e.updateCaption();
                e.setSavedState(false);
            }
        }
    }
}
