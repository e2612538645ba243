/*
 * Sends three unrelated callbacks to one target object. A confirmed bitmap goes to an
 * ImageResultCallback, and a caption from CaptionDialog restyles and relayouts a
 * GridCollageActivity. A chosen column count updates and saves the MultiPickActivity grid. For the
 * caption, onApply either hides it and restores the canvas height for the activity's layoutMode,
 * or shows the styled caption and rebuilds the same params with no bottom margin. Both paths then
 * reapply cell params to every photo slot and post a follow-up task that runs after layout.
 */
package app.collage;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.collage.ui.CaptionDialog;
import app.collage.ui.PicBorderDialog;
import app.collage2.GridCollageActivity;
import app.collage2.EditorLayoutTask;
import app.collage3.PhotoSlot;
import app.display.ButtonUtils;
import app.gallery.MultiPickActivity;
import popup.PopupMenu;
import app.task.PanelPostTask;
import app.text.GradientColorUtil;
import prefs.PreferenceHelper;

/**
 * Shared callback for a loaded bitmap, the caption dialog and the column count;
 * {@code target} is the object that receives the event.
 */
public final class EditorCallbacks
        implements PicBorderDialog.BitmapCallback,
        CaptionDialog.ApplyListener,
        PopupMenu.ItemClickListener {

    /**
     * Must be the type each callback casts to: ImageResultCallback for onBitmapReady,
     * GridCollageActivity for onApply, MultiPickActivity for onItemClick (the column count). Any other type throws
     * ClassCastException in that callback.
     */
    public final Object target;

    public EditorCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ((ActivityResultHandler.ImageResultCallback) target).onBitmapReady(bitmap);
    }

    @Override
    public final void onApply(EditText editText, boolean shadow, int align, int[] colors, boolean stroke, int textSize) {
        // Throws ClassCastException if target is not a GridCollageActivity.
        GridCollageActivity ea = (GridCollageActivity) target;
        String text = editText.getText().toString();
        // Only an exactly empty text hides the caption; text of spaces alone takes the other
        // branch and shows just the padding.
        if (text.equals("")) {
            ea.captionView.setVisibility(View.GONE);
            ea.setSavedState(false);

            LinearLayout.LayoutParams params;
            // layoutMode picks the canvas height; -1 is MATCH_PARENT and -2 WRAP_CONTENT. In mode
            // 1 with canvasSize 1080 and extraHeight 120, the include layout gets a fixed height
            // of 1200 and canvasHeight becomes 1200.
            if (ea.layoutMode == 0) {
                ea.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                ea.canvasHeight = ea.canvasSize + 0;
                params = new LinearLayout.LayoutParams(-1, ea.canvasSize, 0.0f);
            } else if (ea.layoutMode == 1) {
                ea.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                ea.canvasHeight = ea.canvasSize + ea.extraHeight + 0;
                params = new LinearLayout.LayoutParams(-1, ea.canvasSize + ea.extraHeight, 0.0f);
            } else if (ea.layoutMode == 3) {
                ea.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                ea.canvasHeight = ea.panelHeight + 0;
                params = new LinearLayout.LayoutParams(-1, ea.panelHeight, 0.0f);
            } else {
                ea.mainPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                // Any other mode gives the include layout weight 1 with zero height, so it fills
                // the panel's remaining space, while canvasHeight is recorded as twice canvasSize.
                params = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                ea.canvasHeight = ea.canvasSize * 2 + 0;
            }
            // The caption was just set to GONE, so this branch always applies all four margins.
            if (ea.captionView.getVisibility() == View.VISIBLE) {
                params.setMargins(ea.layoutMargin, ea.layoutMargin, ea.layoutMargin, 0);
            } else {
                params.setMargins(ea.layoutMargin, ea.layoutMargin, ea.layoutMargin, ea.layoutMargin);
            }
            ea.includeLayout.setLayoutParams(params);
            for (PhotoSlot s : ea.currentLayout.getSlots()) {
                s.findPhotoView(ea.activity).getScaleType();
            }
            // Posted so the task runs after the new layout params have been laid out.
            ea.includeLayout.post(new EditorLayoutTask(ea, 1));
            for (PhotoSlot s : ea.currentLayout.getSlots()) {
                ea.applyCellParams(s, false);
            }
            return;
        }
        ea.captionView.setVisibility(View.VISIBLE);
        // The text is trimmed and padded with three spaces on each side, e.g. " Hi " becomes "
        // Hi   ".
        ea.captionView.setText("   " + text.trim() + "   ");
        ea.setSavedState(false);

        ea.captionView.setTypeface(editText.getTypeface());
        ea.captionView.setGravity(editText.getGravity());
        // A textSize of 0 keeps the caption's current size; other values are taken as sp.
        if (textSize != 0) {
            ea.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // One params object is shared by both views, set to MATCH_PARENT in both dimensions.
        FrameLayout.LayoutParams lpTemp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ea.overlayView.setLayoutParams(lpTemp);
        ea.frameView.setLayoutParams(lpTemp);
        // A non-empty colors array applies a gradient. Otherwise any earlier shader is cleared
        // first, because a shader on the paint would override the plain text color copied from the
        // editor.
        if (colors != null && colors.length > 0) {
            GradientColorUtil.applyGradient(ea.captionView, colors);
        } else {
            if (ea.captionView.getPaint().getShader() != null) {
                ea.captionView.getPaint().setShader(null);
            }
            ea.captionView.setTextColor(editText.getTextColors());
        }
        if (shadow) {
            ea.captionView.setShadowLayer(2.0f, 1.0f, 1.0f, Color.DKGRAY);
        } else {
            ea.captionView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.DKGRAY);
        }
        // An align of -1 leaves the gravity as it is. Other values are set only when the caption's
        // parent is a LinearLayout, whose params type the cast needs.
        if (align != -1) {
            if (ea.captionView.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ea.captionView.getLayoutParams();
                lp.gravity = align;
                ea.captionView.setLayoutParams(lp);
            }
        }
        LinearLayout.LayoutParams params;
        // Same height rules as the empty-text branch, but canvasHeight and the mainPanel params
        // are left unchanged here.
        if (ea.layoutMode == 0) {
            params = new LinearLayout.LayoutParams(-1, ea.canvasSize, 0.0f);
        } else if (ea.layoutMode == 1) {
            params = new LinearLayout.LayoutParams(-1, ea.canvasSize + ea.extraHeight, 0.0f);
        } else if (ea.layoutMode == 3) {
            params = new LinearLayout.LayoutParams(-1, ea.panelHeight, 0.0f);
        } else {
            params = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        }
        // The caption is visible at this point, so the include layout always gets no bottom
        // margin.
        if (ea.captionView.getVisibility() == View.VISIBLE) {
            params.setMargins(ea.layoutMargin, ea.layoutMargin, ea.layoutMargin, 0);
        } else {
            params.setMargins(ea.layoutMargin, ea.layoutMargin, ea.layoutMargin, ea.layoutMargin);
        }
        ea.includeLayout.setLayoutParams(params);
        for (PhotoSlot s : ea.currentLayout.getSlots()) {
            ea.applyCellParams(s, false);
        }
        // Posted to the canvas panel so PanelPostTask runs after the new params take effect.
        ea.canvasPanel.post(new PanelPostTask(0, ea.mainPanel, ea.canvasPanel));

        if (stroke) {
            // Stroke width scales with the screen's text size: a size of 28 gives 28 / 14 = 2 dp,
            // which is then converted to pixels.
            float strokSize = ButtonUtils.dpToPx(ea, TextDefaults.getTextSizeForScreen(ea) / 14.0f);
            ea.captionView.setStroke(strokSize);
            ea.captionView.setStroke(strokSize);
        } else {
            ea.captionView.setStroke(0.0f);
        }
    }

    @Override
    public final void onItemClick(int count) {
        // Throws ClassCastException if target is not a MultiPickActivity.
        MultiPickActivity mp = (MultiPickActivity) target;
        mp.gridGallery.setNumColumns(count);
        mp.adapter.notifyDataSetChanged();
        mp.applyGridAnimation();
        // Saved under "ColumnPhoto"; apply writes asynchronously, so the value is in memory at
        // once but reaches disk later.
        SharedPreferences.Editor editor = PreferenceHelper.getPreferences(mp.getBaseContext()).edit();
        editor.putInt("ColumnPhoto", count);
        editor.apply();
    }
}
