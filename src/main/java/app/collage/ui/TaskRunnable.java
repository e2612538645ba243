/*
 * Runs one of three jobs chosen by mode, with target and payload cast to match. Mode 0 retries a
 * failed photo download with Glide into the editor's image view and enables its buttons. Mode 1
 * renders the collage panel into a bitmap, posting the drawing steps to the UI thread and waiting
 * for them. It then scales the bitmap to a height of at least 1440, saves it to the pictures
 * folder and posts a MediaTask with the saved URI to the given handler. The default mode puts a
 * bitmap into the first slot of the blur editor and schedules a refresh.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.pelrifen.BlurBitmapTarget;
import app.pelrifen.PelriFenActivity;
import app.pelrifen.RefreshRunnable;
import app.collage.FileUtils;
import app.collage.PhotoFileUtils;
import app.collage2.GridCollageActivity;
import app.collage2.MediaTask;
import app.collage3.PhotoSlot;
import app.settings.StoragePaths;
import app.task.ViewLayoutTask;
import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

public final class TaskRunnable implements Runnable {
    public final int mode;

    public final Object target; // owner object

    public final Object payload;

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Log.e("AAA", "Load sever 2 : " + ((Note_Photo) payload).getImageUrl());

                com.bumptech.glide.Glide.with(((BitmapLoadCallback) target).owner.activity.getApplicationContext())
                        .load(((Note_Photo) payload).getImageUrl()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(com.bumptech.glide.Priority.HIGH).centerInside()
                        .into(((BitmapLoadCallback) target).owner.imageView);
                ((BitmapLoadCallback) target).owner.editButton.setEnabled(true);
                ((BitmapLoadCallback) target).owner.deleteButton.setEnabled(true);

                break;
            }
            case 1: {
                Uri uri;
                Handler handler = (Handler) payload;
                // The panel is looked up once and kept on the activity for later runs.
                if (((GridCollageActivity) target).mainPanel == null) {
                    ((GridCollageActivity) target).mainPanel = (FrameLayout) ((GridCollageActivity) target).findViewById(R.id.mainpanel);
                }

                Bitmap bitmap = null;
                final GridCollageActivity editor = (GridCollageActivity) target;
                try {
                    // Set cache before draw. The panel is only changed on the UI thread, which
                    // owns it.
                    editor.runOnUiThread(() -> {
                        editor.mainPanel.setDrawingCacheEnabled(true);
                        editor.mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    });
                    editor.runOnUiThread(new ViewLayoutTask(2, editor));
                    // Get the original image size
                    final int width = editor.mainPanel.getMeasuredWidth();
                    final int height = editor.mainPanel.getMeasuredHeight();
                    try {
                        // The pause gives the UI work posted above time to run before the capture
                        // is queued.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // createBitmap throws when the panel measured 0 wide or high; the catch below
                    // then leaves bitmap null and nothing is saved. This thread waits while the UI
                    // thread lays the panel out and draws it.
                    FutureTask<Bitmap> capture = new FutureTask<>(() -> {
                        Bitmap captured = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(captured);
                        editor.mainPanel.layout(0, 0, width, height);
                        editor.mainPanel.draw(canvas);
                        return captured;
                    });
                    editor.runOnUiThread(capture);
                    // get() blocks until the capture has run on the UI thread; any exception
                    // thrown inside it arrives here wrapped in an ExecutionException and is caught
                    // below.
                    bitmap = capture.get();
                    // Scale up so the height is at least 1440
                    if (bitmap != null && bitmap.getHeight() < 1440) {
                        // For example, a 1080 x 720 capture gives sX = 1440 / 720 = 2.0, so it is
                        // scaled without filtering to 2160 x 1440. A capture already 1440 or
                        // taller is kept as it is.
                        float ratio = (float) bitmap.getHeight();
                        float sX = 1440 / ratio;
                        int nWidth2 = (int) (sX * (float) bitmap.getWidth());
                        bitmap = Bitmap.createScaledBitmap(bitmap, nWidth2, 1440, false);
                    }

                } catch (OutOfMemoryError e) {
                    // If scaling fails after the capture, the unscaled bitmap is still saved, and
                    // the drawing cache is still turned off and the layout task posted below.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // These run for every outcome and undo the setup that was posted before the
                    // capture.
                    editor.runOnUiThread(() -> editor.mainPanel.setDrawingCacheEnabled(false));
                    editor.runOnUiThread(new ViewLayoutTask(3, editor));
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With no bitmap, nothing is saved and no MediaTask is posted, so the handler
                // receives nothing.
                if (bitmap != null) {
                    String folderPath = StoragePaths.getPicturesFolderPath(editor.getBaseContext());
                    FileUtils.createAppDirectories(editor.getBaseContext());
                    // The directories are created before saving under saveName, and the returned
                    // URI is handed to MediaTask mode 0 on the handler's thread.
                    uri = PhotoFileUtils.saveBitmapToGallery(editor.activity, folderPath, editor.saveName, bitmap);
                    handler.post(new MediaTask(0, editor, uri));
                }

                break;
            }
            default: {
                PelriFenActivity blurActivity = ((BlurBitmapTarget) target).picker.editor;
                // The first slot is fitted first; then its photo view gets the bitmap, and a
                // RefreshRunnable is posted to run 100 ms later.
                blurActivity.fitPhotoAt(0, false);
                ((PhotoSlot) ((ArrayList) ((PelriFenActivity) ((BlurBitmapTarget) target).picker.editor).selectedLayout.getSlots()).get(0)).findPhotoView(((PelriFenActivity) ((BlurBitmapTarget) target).picker.editor).host).setImageBitmap((Bitmap) payload);
                ((PhotoSlot) ((ArrayList) ((PelriFenActivity) ((BlurBitmapTarget) target).picker.editor).selectedLayout.getSlots()).get(0)).findPhotoView(((PelriFenActivity) ((BlurBitmapTarget) target).picker.editor).host).postDelayed(new RefreshRunnable(((BlurBitmapTarget) target)), 100);

                break;
            }
        }
    }

    public TaskRunnable(int paramInt, Object paramObject1, Object paramObject2) {
        mode = paramInt;
        target = paramObject1;
        payload = paramObject2;
    }
}
