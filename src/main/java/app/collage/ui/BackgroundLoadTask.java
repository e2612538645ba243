/*
 * Runs one of five unrelated jobs picked by type: a retry image load for the photo editor, filling
 * the gallery strip, listing saved pictures for GalleryActivity, working out the grid collage's
 * extra height, and capturing and saving a PelriFenActivity bitmap. first and second are cast to
 * the types the branch expects, so a wrong pairing fails with ClassCastException. The listing and
 * saving branches return their results by posting a follow-up task to the Handler they are given;
 * the others change views or fields directly.
 */
package app.collage.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.main.GalleryActivity;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import views.ViewUtils;
import app.pelrifen.PelriFenActivity;
import app.collage.FileDateComparator;
import app.collage.FileUtils;
import app.collage.GalleryHelper;
import app.collage.PhotoFileUtils;
import app.collage2.GridCollageActivity;
import app.collage2.ViewUpdateTask;
import app.settings.StoragePaths;

/**
 * type fixes the expected types of first and second. 0 takes PhotoLoadCallback and Note_Photo, 1
 * Activity and ArrayList, 2 GalleryActivity and Handler, 3 GridCollageActivity and RelativeLayout,
 * and any other value PelriFenActivity and Handler.
 */
public final class BackgroundLoadTask implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public BackgroundLoadTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0:
                // Retry path for PhotoLoadCallback, which posts this branch on the main looper
                // after its bitmap load fails. The photo's URL is loaded again as a drawable.
                // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so no downscaling is
                // requested. DrawableHideCallback hides the progress view whether this load
                // succeeds or fails.
                PhotoLoadCallback photoLoadCallback = (PhotoLoadCallback) this.first;
                Note_Photo note_Photo = (Note_Photo) this.second;
                Log.e("AAA", "Load sever 2 : " + note_Photo.getImageUrl());
                Glide.with(photoLoadCallback.owner.activity.getApplicationContext()).load(note_Photo.getImageUrl()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.HIGH).centerInside().listener(new DrawableHideCallback(photoLoadCallback)).into(photoLoadCallback.owner.photoView);
                return;
            case 1:
                Activity activity1 = (Activity) this.first;
                ArrayList files = (ArrayList) this.second;
                TextView tvwGalleryTitle = (TextView) activity1.findViewById(com.atsdev.funnyphotocollage.R.id.tvwGalleryTitle);
                HListView galleryView = (HListView) activity1.findViewById(com.atsdev.funnyphotocollage.R.id.hlGallery);
                ImageView imageView5 = (ImageView) activity1.findViewById(com.atsdev.funnyphotocollage.R.id.imageView5);
                int fileCount = files.size();
                // At most eight files go into the strip. Sorting comes before subList, and subList
                // is a view of files, so with 12 files the strip shows the first eight in sorted
                // order while the title still shows the full count, "(12)".
                int GALLERY_THUMB_LIMIT = 8;
                if (fileCount > 0) {
                    Collections.sort(files, new FileDateComparator(activity1));
                    if (tvwGalleryTitle != null) {
                        tvwGalleryTitle.setText(activity1.getString(R.string.Gallery) + " (" + files.size() + ")");
                    }
                    ViewUtils.setVisibility(galleryView, View.VISIBLE);
                    if (files.size() <= GALLERY_THUMB_LIMIT) {
                        galleryView.setAdapter(new GalleryHelper.GalleryAdapter(activity1, files));
                    } else {
                        galleryView.setAdapter(new GalleryHelper.GalleryAdapter(activity1, files.subList(0, GALLERY_THUMB_LIMIT)));
                    }
                    ViewUtils.setVisibility(imageView5, View.GONE);
                    return;
                }
                // With no files the placeholder image is shown and the strip is made INVISIBLE
                // rather than GONE, so it keeps its layout space. The title falls back to the bare
                // Gallery string.
                ViewUtils.setVisibility(imageView5, View.VISIBLE);
                ViewUtils.setVisibility(galleryView, View.INVISIBLE);
                if (tvwGalleryTitle != null) {
                    tvwGalleryTitle.setText(com.atsdev.funnyphotocollage.R.string.Gallery);
                    return;
                }
                return;
            case 2:
                GalleryActivity galleryActivity = (GalleryActivity) this.first;
                Handler handler = (Handler) this.second;
                try {
                    // A null array or an empty folder adds nothing. Names are matched by
                    // substring, so any name containing .jpg, .jpeg, .png or .bmp counts. Matches
                    // are appended to the existing fileNames list without clearing it.
                    File[] listFiles = FileUtils.ensureDirectory(StoragePaths.getPicturesFolderPath(galleryActivity.getBaseContext())).listFiles();
                    if (listFiles != null && listFiles.length > 0) {
                        for (File file : listFiles) {
                            String str = file.getName();
                            if (str.contains(".jpg") || str.contains(".jpeg") || str.contains(".png") || str.contains(".bmp")) {
                                galleryActivity.fileNames.add(str);
                            }
                        }
                    }
                } catch (NullPointerException unused) {
                    // A NullPointerException anywhere in the listing leaves fileNames null, and
                    // the update below is still posted.
                    galleryActivity.fileNames = null;
                }
                // Posted after both a completed listing and a caught NullPointerException, so
                // GalleryActivity gets its refresh on the handler's thread.
                handler.post(new ViewUpdateTask(0, galleryActivity));
                return;
            case 3:
                GridCollageActivity gridCollageActivity = (GridCollageActivity) this.first;
                RelativeLayout relativeLayout = (RelativeLayout) this.second;
                // Half of the layout height left over after the canvas: a 1000 px layout with
                // canvasSize 800 gives extraHeight 100. A layout shorter than the canvas gives a
                // negative value, truncated toward zero, so -101 / 2 is -50.
                int height = relativeLayout.getHeight() - gridCollageActivity.canvasSize;
                gridCollageActivity.extraHeight = height;
                gridCollageActivity.extraHeight = height / 2;
                return;
            default:
                PelriFenActivity pelriFenActivity = (PelriFenActivity) this.first;
                Handler resultHandler = (Handler) this.second;
                // captureBitmap is called twice with a 500 ms pause between. The first result is
                // discarded and only the second is saved. An interrupted sleep is printed, and the
                // capture goes ahead anyway.
                pelriFenActivity.captureBitmap();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                Bitmap captureBitmap = pelriFenActivity.captureBitmap();
                // A null capture ends the task with nothing posted to resultHandler.
                if (captureBitmap != null) {
                    Uri uri;
                    // Without a saveTarget the bitmap goes to the app's pictures folder; otherwise
                    // it goes to saveTarget with a slash appended. Either way it is named from
                    // backgroundKey.
                    if (pelriFenActivity.saveTarget == null) {
                        String folderPath = StoragePaths.getPicturesFolderPath(pelriFenActivity.getBaseContext());
                        StoragePaths.getStorePicturesPath(pelriFenActivity.getBaseContext());
                        uri = PhotoFileUtils.saveBitmapToGallery(pelriFenActivity.host, folderPath, pelriFenActivity.backgroundKey, captureBitmap);
                    } else {
                        uri = PhotoFileUtils.saveBitmapToGallery(pelriFenActivity.host, pelriFenActivity.saveTarget + "/", pelriFenActivity.backgroundKey, captureBitmap);
                    }
                    // The saved URI is handed back through PostActionTask type 3 on
                    // resultHandler's thread.
                    resultHandler.post(new PostActionTask(3, pelriFenActivity, uri));
                    return;
                }
                return;
        }
    }
}
