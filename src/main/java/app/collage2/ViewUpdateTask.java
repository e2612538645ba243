/*
 * A Runnable whose work, when posted to a view as RandomFrameListener does, runs on the UI thread
 * after layout. The constructor stores an int that selects a branch and an untyped target that the
 * branch casts, so a target of the wrong class throws ClassCastException. The branches resize
 * panels, set backgrounds and adapters, and update the saved state of the screens they serve.
 */
package app.collage2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;
import com.main.GalleryActivity;

import java.util.Collections;
import java.util.ConcurrentModificationException;

import app.pelrifen.PelriFenActivity;
import app.collage.ui.OptionClickListener;
import app.collage3.PhotoSlot;
import app.ui.MenuClickListener;
import views.ViewUtils;

public final class ViewUpdateTask implements Runnable
{
    public final int taskType;
    public final Object target;

    public ViewUpdateTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // taskType tells what target is: 0 gallery, 1 frame layout listener, 2 photo load callback, else blur collage
        switch (taskType) {
            default: {
                // Slot 1 is read without a check, so the selected layout needs at least two slots.
                PelriFenActivity activity = (PelriFenActivity) target;
                activity.includePanel.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                activity.photoPanel.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                ((PhotoSlot) activity.selectedLayout.getSlots().get(0)).findFrame(activity).setBackgroundResource(activity.defaultBorderRes);
                // A frameIndex of -1 leaves slot 1's frame background alone. Any other value is
                // used as a drawable resource id.
                if (activity.frameIndex != -1)
                    ((PhotoSlot) activity.selectedLayout.getSlots().get(1)).findFrame(activity).setBackgroundResource(activity.frameIndex);
                // secondaryPanel is looked up again on each run and stored on the activity.
                activity.secondaryPanel = ((FrameLayout) activity.findViewById(R.id.mainpanelsub));
                activity.secondaryPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                // border12 gets no padding. Any other border gets dp5 padding on all sides,
                // converted to a pixel offset from the dimension resource.
                if (activity.defaultBorderRes == R.drawable.border12) {
                    activity.secondaryPanel.setPadding(0, 0, 0, 0);
                } else {
                    int padding = activity.getResources().getDimensionPixelOffset(R.dimen.dp5);
                    activity.secondaryPanel.setPadding(padding, padding, padding, padding);
                }
                // With no sourceBitmap, slot 1 keeps its current image. Otherwise the bitmap is
                // shown centered without scaling.
                if (activity.sourceBitmap != null) {
                    ((PhotoSlot) activity.selectedLayout.getSlots().get(1)).findPhotoView(activity).setImageBitmap(activity.sourceBitmap);
                    ((PhotoSlot) activity.selectedLayout.getSlots().get(1)).findPhotoView(activity).setScaleType(ImageView.ScaleType.CENTER);
                }
                // Both photos are fitted, slot 0 first and then slot 1, after the bitmap and
                // padding are in place.
                activity.fitPhotoAt(0, true);
                activity.fitPhotoAt(1, true);
                ((PhotoSlot) activity.selectedLayout.getSlots().get(0)).findButton(activity.host).setVisibility(View.VISIBLE);
                ((PhotoSlot) activity.selectedLayout.getSlots().get(0)).findButton(activity.host).setOnClickListener(new MenuClickListener(12, activity));
                ((PhotoSlot) activity.selectedLayout.getSlots().get(1)).findButton(activity.host).setVisibility(View.VISIBLE);
                ((PhotoSlot) activity.selectedLayout.getSlots().get(1)).findButton(activity.host).setOnClickListener(new OptionClickListener(11, activity));
                // The slot buttons are shown and wired first, and the finished setup then counts
                // as an unsaved change.
                activity.setSavedState(false);
                return;
            }
            case 0: {
                GalleryActivity activity = (GalleryActivity) target;
                // gridView is looked up on the first run that finds it null and is kept on the
                // activity.
                if (activity.gridView == null) {
                    activity.gridView = activity.findViewById(R.id.lvItem_ItemActivity);
                }
                // A null or empty list shows the placeholder and hides the grid, which
                // keeps its space.
                if (activity.fileNames == null || activity.fileNames.size() <= 0) {
                    ViewUtils.setVisibility(activity.placeholderView, View.VISIBLE);
                    ViewUtils.setVisibility(activity.gridView, View.INVISIBLE);
                } else {
                    try {
                        // Files are sorted with FileDateComparator before they are shown. A
                        // ConcurrentModificationException during the sort is ignored, and the list
                        // is shown in whatever order it has.
                        Collections.sort(activity.fileNames, activity.new FileDateComparator());
                    } catch (ConcurrentModificationException ignored) {
                    }
                    ViewUtils.setVisibility(activity.gridView, View.VISIBLE);
                    // The adapter is created on the first run that has files. Later runs only
                    // notify the existing activity.adapter.
                    if (activity.gridView.getAdapter() == null) {
                        activity.adapter = activity.new SavedPhotoAdapter(activity);
                        activity.gridView.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }
                    ViewUtils.setVisibility(activity.placeholderView, View.GONE);
                }

                // loading is cleared on both paths, once the grid and placeholder states are
                // settled.
                activity.loading = false;
                return;
            }
            case 1: {
                RandomFrameListener listener = (RandomFrameListener) target;
                FrameLayout.LayoutParams params;
                // In mode 3 the overlay and the frame view take panelHeight as their height, and
                // in other modes they fill the parent. The third argument, 0, is the gravity.
                if (listener.editor.layoutMode == 3) {
                    params = new FrameLayout.LayoutParams(-1, listener.editor.panelHeight, 0);
                } else {
                    params = new FrameLayout.LayoutParams(-1, -1);
                }
                listener.editor.overlayView.setLayoutParams(params);
                // The same params object serves both views.
                listener.editor.frameView.setLayoutParams(params);
                // The overlay is loaded again at the new panel size.
                listener.editor.loadCurrentImage();
                // onCountSelected sets canvasHeight before it posts this task. For example,
                // canvasSize 600 in mode 0 makes the canvas 600 high.
                FrameLayout.LayoutParams canvasParams = new FrameLayout.LayoutParams(-1, listener.editor.canvasHeight);
                View canvasPanel = listener.editor.canvasPanel;
                // A null canvasPanel skips the resize.
                if (canvasPanel != null) {
                    canvasPanel.setLayoutParams(canvasParams);
                }
                return;
            }
            case 2: {
                // The target here is a DrawableLoadCallback, and its owner holds the layer editor,
                // pager and adapter used below.
                DrawableLoadCallback callback = (DrawableLoadCallback) target;
                // A freshly loaded photo has nothing to save. The photo becomes a layer; an open
                // layer panel is closed and edits no layer.
                callback.owner.setSavedState(true);
                callback.owner.layerEditor.trackImage(callback.owner.mainImage);
                if (callback.owner.layerEditor.panel.getVisibility() == View.VISIBLE) {
                    callback.owner.layerEditor.currentImage = null;
                    callback.owner.layerEditor.hidePanel();
                }
                // The layer list adapter is refreshed only while the pager's flipper shows child
                // 1.
                if (callback.owner.pager.flipper.getDisplayedChild() == 1) {
                    callback.owner.layerAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
