/*
 * One object answering three unrelated callbacks, each casting target to the type it expects:
 * GridCollageActivity for a removed image, CollageFragment for a new bitmap, and TextEditDialog
 * for chosen text. A callback fired on an instance built for another target fails with
 * ClassCastException.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import views.ViewUtils;
import app.collage.ActivityResultHandler;
import app.collage.LayerEditor;
import app.collage2.CollageFragment;
import app.collage2.GridCollageActivity;

public final class StickerViewCallbacks implements RecentTextDialog.OnTextChosenListener, LayerEditor.ImageListener,
        ActivityResultHandler.ImageResultCallback {
    public final Object target;

    public StickerViewCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onImageReady(final ImageView sticker) {
        GridCollageActivity gridCollageActivity = (GridCollageActivity) target;
        // The view leaves both the canvas and addedImages, so the panel and the layer list stay in
        // step. The adapter is refreshed only if one exists.
        gridCollageActivity.canvasPanel.removeView(sticker);
        gridCollageActivity.layerManager.addedImages.remove(sticker);
        if (gridCollageActivity.layerAdapter != null)
            gridCollageActivity.layerAdapter.notifyDataSetChanged();
        // Once the last added image is removed (only the null first entry is left), the tvwMess
        // view is set to visibility 0.
        if (gridCollageActivity.layerManager.addedImages.size() <= 1) {
            ViewUtils.setVisibility(gridCollageActivity.activity, com.atsdev.funnyphotocollage.R.id.tvwMess, View.VISIBLE);
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        CollageFragment collageFragment = (CollageFragment) target;
        // Multiplying before dividing keeps int precision. canvasSize 600 passes 400, 400, 100, 100,
        // and 100 + 400 + 100 = 600.
        collageFragment.addBitmapToCanvas(bitmap, collageFragment.canvasSize * 4 / 6, collageFragment.canvasSize * 4 / 6, collageFragment.canvasSize / 6, collageFragment.canvasSize / 6, true);
    }

    /**
     * The chosen recent text replaces the caption field's whole content.
     */
    @Override
    public final void onTextChosen(String text) {
        ((TextEditDialog) target).captionField.setText(text);
    }
}
