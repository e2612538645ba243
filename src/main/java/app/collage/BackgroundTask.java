/*
 * Runs one of two jobs chosen by taskType and reports back by posting a follow-up task to the
 * handler. Type 0 appends image file names from the pictures folder to the caller's ArrayList
 * payload. Any other type draws the collage panel of the CollageFragment activity into a bitmap,
 * saves it, and stores the returned Uri in the first slot of the Uri[] payload. If drawing here
 * fails, capture is retried on the UI thread through a FutureTask that this thread waits on. Each
 * branch casts payload and activity without checks, so they must match taskType.
 */
package app.collage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;

import com.atsdev.funnyphotocollage.R;

import app.collage.ui.BackgroundLoadTask;
import app.collage.ui.PostActionTask;
import app.collage2.CollageFragment;
import app.settings.StoragePaths;


import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Background task that either lists the saved pictures or renders and saves the
 * collage panel, then posts the result to the handler.
 */
public final class BackgroundTask implements Runnable {

    public final int taskType;
    /**
     * Holds an ArrayList<String> for type 0 and a Uri[] with at least one element otherwise. The
     * same object goes on to the posted task, so results are written into it in place.
     */
    public final Object payload;
    public final Activity activity;
    public final Handler handler;


    public BackgroundTask(Activity activity, Object param, Handler handler, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.payload = param;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Activity ctx = activity;
                ArrayList<String> paths = (ArrayList<String>) payload;
                Handler h = handler;
                try {
                    File dir = FileUtils.ensureDirectory(StoragePaths.getPicturesFolderPath(ctx));
                    File[] files = dir.listFiles();
                    // listFiles returns null when the path is not a readable directory. The list
                    // then stays as given, and the load task is still posted.
                    if (files != null) {
                        for (File file : files) {
                            String name = file.getName();
                            // The test is a case-sensitive substring match, so an upper-case
                            // extension such as .JPG is not listed.
                            if (name.contains(".jpg") || name.contains(".jpeg") || name.contains(".png") || name.contains(".bmp")) {
                                paths.add(name);
                            }
                        }
                    }
                } catch (NullPointerException npe) {
                    // Directory may not exist
                }
                h.post(new BackgroundLoadTask(1, ctx, paths));
                break;
            default:
                final CollageFragment frag = (CollageFragment) activity;
                Uri[] result = (Uri[]) payload;
                Handler h2 = handler;

                // The panel view is looked up once and cached on the fragment for later saves.
                if (frag.mainPanel == null) {
                    frag.mainPanel = (FrameLayout) frag.findViewById(R.id.mainpanelc);
                }

                Bitmap captured = null;
                try {
                    // createBitmap throws for a zero width or height, as before the first layout.
                    // The catch then leaves captured null, and the UI-thread fallback below runs.
                    captured = Bitmap.createBitmap(frag.mainPanel.getWidth(),
                            frag.mainPanel.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas cv = new Canvas(captured);
                    frag.mainPanel.draw(cv);
                } catch (OutOfMemoryError oomx) {
                    oomx.printStackTrace();
                } catch (Exception uex) {
                    uex.printStackTrace();
                }

                if (captured == null) {
                    FutureTask<Bitmap> uiCapture = new FutureTask<Bitmap>(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() {
                            Bitmap bmp = null;
                            try {
                                frag.mainPanel.setDrawingCacheEnabled(true);
                                frag.mainPanel.setDrawingCacheQuality(1048576);
                                bmp = Bitmap.createBitmap(frag.mainPanel.getDrawingCache());
                                frag.mainPanel.setDrawingCacheEnabled(false);
                            } catch (OutOfMemoryError oomx) {
                                oomx.printStackTrace();
                            } catch (Exception uex) {
                                uex.printStackTrace();
                            }

                            if (bmp == null) {
                                try {
                                    int w, hh;
                                    // This second fallback draws at the overlay's size when an
                                    // overlay exists, and otherwise at the panel's measured size,
                                    // after laying the panel out to exactly those bounds.
                                    if (frag.overlayView != null) {
                                        w = frag.overlayView.getWidth();
                                        hh = frag.overlayView.getHeight();
                                    } else {
                                        w = frag.mainPanel.getMeasuredWidth();
                                        hh = frag.mainPanel.getMeasuredHeight();
                                    }
                                    bmp = Bitmap.createBitmap(w, hh, Bitmap.Config.ARGB_8888);
                                    Canvas c3 = new Canvas(bmp);
                                    frag.mainPanel.layout(0, 0, w, hh);
                                    frag.mainPanel.draw(c3);
                                } catch (OutOfMemoryError oomx) {
                                    oomx.printStackTrace();
                                } catch (Exception uex) {
                                    uex.printStackTrace();
                                }
                            }
                            return bmp;
                        }
                    });
                    // If run() is itself on the UI thread, the task runs at once. Otherwise get()
                    // blocks until the UI thread has finished it. An exception from get() leaves
                    // captured null.
                    frag.runOnUiThread(uiCapture);
                    try {
                        captured = uiCapture.get();
                    } catch (Exception uex) {
                        uex.printStackTrace();
                    }
                }

                // Upscale so the saved image is at least 1440 pixels high
                if (captured != null && captured.getHeight() < 1440) {
                    // The width keeps the aspect ratio. For a 960x720 capture, 1440/720 = 2.0, so
                    // the result is 1920x1440. Scaling uses no filtering.
                    int nw = (int) ((1440.0f / captured.getHeight()) * (float) captured.getWidth());
                    captured = Bitmap.createScaledBitmap(captured, nw, 1440, false);
                }

                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }

                // Without a saveTo path the image goes to the pictures folder; otherwise a slash
                // is appended to saveTo. Either way, result[0] receives the save call's return
                // value.
                String sp = frag.saveTo;
                CollageFragment coll = frag.activity;
                if (sp == null) {
                    sp = StoragePaths.getPicturesFolderPath(frag.getBaseContext());
                    StoragePaths.getStorePicturesPath(frag.getBaseContext());
                    result[0] = PhotoFileUtils.saveBitmapToGallery(coll, sp, frag.fileName, captured);
                } else {
                    result[0] = PhotoFileUtils.saveBitmapToGallery(coll,
                            frag.saveTo + "/", frag.fileName, captured);
                }
                // The post happens after the save call returns and carries the same result array.
                h2.post(new PostActionTask(2, frag, result));
        }
    }
}
