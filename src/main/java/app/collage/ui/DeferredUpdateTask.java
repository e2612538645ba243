/*
 * Runnable that does one of three jobs, picked by the type code given to the constructor, so
 * callers can post deferred UI work. Code 0 refreshes a FramesDialog after a frame category
 * finishes loading. Code 1 starts a Glide bitmap load for a CollageFragment task. Any other code
 * fits and fills the first photo slot of a collage editor. Target and payload are cast per code,
 * so the code and the objects passed must match.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.pelrifen.PreviewTargetN;
import app.pelrifen.ResetRunnable;
import app.collage2.BitmapLoadCallback;
import app.collage2.CollageFragment;
import app.collage2.ThumbImageTarget;
import app.collage3.CollageFrame;
import app.collage3.PhotoSlot;
import views.ViewUtils;

public final class DeferredUpdateTask implements Runnable {

    public final Object taskPayload;
    public final int taskType;
    public final Object taskTarget;

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                FramesDialog dialog = (FramesDialog) taskTarget;
                CollageFrame frame = (CollageFrame) taskPayload;
                // The spinner is hidden first, so it disappears whether the category turns out
                // empty or filled.
                ViewUtils.setVisibility(dialog, R.id.progressBar, View.GONE);
                TextView message = (TextView) dialog.findViewById(R.id.tvwMes);
                if (message != null) {
                    // An empty list shows a message and returns before the grid is made visible.
                    // Favorite categories say there are no items; the others report a load
                    // failure.
                    if (dialog.frames.size() == 0) {
                        message.setVisibility(View.VISIBLE);
                        message.setText(!frame.prefKey.equals("ID_FRAME_FAVORITE") && !frame.prefKey.equals("ID_TATTOO_FAVORITE")
                                ? "Cannot get content, please try again."
                                : "No items in\n" + frame.title);
                        return;
                    }
                    message.setVisibility(View.GONE);
                }
                ViewUtils.setVisibility(dialog.gridView, View.VISIBLE);
                // The adapter is created once and attached to the grid. Later runs only notify it.
                if (dialog.adapter == null) {
                    FramesDialog.FrameGridAdapter framesAdapter = dialog.adapter = dialog.new FrameGridAdapter();
                    dialog.gridView.setAdapter(framesAdapter);
                }
                BaseAdapter adapter = dialog.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Switching to a different category scrolls back to the top. Posting the call runs
                // it after the grid handles the new data.
                if (!dialog.lastSelectedName.equals(frame.prefKey)) {
                    dialog.gridView.post(() -> dialog.gridView.setSelection(0));
                }
                dialog.lastSelectedName = frame.prefKey;
                boolean found = false;
                // Each category gets one FrameEntry, added the first time it is seen.
                // ScrollListener later stores the grid's resting position in that entry.
                for (FramesDialog.FrameEntry entry : dialog.entries) {
                    if (entry.name.equals(frame.prefKey)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    dialog.entries.add(new FramesDialog.FrameEntry(frame.prefKey));
                }
                break;
            }
            case 1: {
                CollageFragment.BitmapLoadTask task = (CollageFragment.BitmapLoadTask) taskTarget;
                Note_Photo photo = (Note_Photo) taskPayload;
                Log.e("AAA", "Load sever 2 : " + photo.getImageUrl());
                // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the bitmap loads at full
                // size, and HIGH priority favors this request. Both BitmapLoadCallback and
                // ThumbImageTarget receive the task.
                RequestBuilder<Bitmap> builder = Glide.with(task.owner.getApplicationContext())
                        .asBitmap().load(photo.getImageUrl()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.HIGH)
                        .listener(new BitmapLoadCallback(task));
                builder.into(new ThumbImageTarget(task));
                break;
            }
            default: {
                PreviewTargetN target = (PreviewTargetN) taskTarget;
                Bitmap bitmap = (Bitmap) taskPayload;
                // The first slot is fitted before its photo view gets the bitmap. ResetRunnable is
                // then posted on that same view with a 100 ms delay.
                target.editor.fitPhotoAt(0, false);
                ((PhotoSlot) target.editor.selectedLayout.getSlots().get(0)).findPhotoView(target.editor.host).setImageBitmap(bitmap);
                ((PhotoSlot) target.editor.selectedLayout.getSlots().get(0)).findPhotoView(target.editor.host).postDelayed(new ResetRunnable(target), 100L);
                break;
            }
        }
    }

    public DeferredUpdateTask(int type, Object target, Object payload) {
        this.taskType = type;
        this.taskTarget = target;
        this.taskPayload = payload;
    }
}
