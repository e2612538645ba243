/*
 * Runnable that carries one of two jobs, chosen by kind, with its two inputs passed as untyped
 * objects. Kind 0 finishes a save in GridCollageActivity: it shows the slot buttons again; for a
 * saved file it either shows a loaded ad with a CallbackTask for the URI or scans the file into
 * the media store; for a failed save it marks the collage unsaved and shows an error toast. Any
 * other kind fills MultiPickActivity's gallery from an image cursor: it builds the album and image
 * lists, binds them to the grid and the random button, and creates the folder popup.
 */
package app.collage2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.atsdev.funnyphotocollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.common.AdHelper;
import app.collage.ui.MenuItemSelect;
import app.collage.ui.MultiActionClickListener;
import app.collage3.Album;
import app.collage3.ItemHolder;
import app.collage3.PhotoSlot;
import prefs.PreferenceHelper;
import app.toast.Toaster;
import config.AppConfig;
import popup.QuickPopup;
import app.gallery.GalleryAdapter;
import app.gallery.MultiPickActivity;
import app.gallery.MultiPickActivity.FolderCallback;
import app.collage.FileUtils;
import app.scheduling.CallbackTask;

public final class MediaTask implements Runnable {
    /**
     * first and second must match kind: an editor and a Uri for 0, a FolderCallback and a Cursor
     * otherwise; any other pairing fails the casts in run.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public MediaTask(int type, Object first, Object second) {
        this.kind = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        GridCollageActivity editor;
        switch (kind) {
            case 0:
                editor = (GridCollageActivity) first;
                Uri uri = (Uri) second;
                List slots = editor.currentLayout.getSlots();
                if (slots != null) {
                    // Every slot's button is made visible again. A slot without a button throws
                    // NullPointerException, which is ignored so the remaining buttons still show.
                    Iterator iterator = slots.iterator();

                    while (iterator.hasNext()) {
                        PhotoSlot slot = (PhotoSlot) iterator.next();

                        try {
                            slot.findButton(editor.activity).setVisibility(View.VISIBLE);
                        } catch (NullPointerException ignored) {
                        }
                    }
                }

                if (uri != null) {
                    editor.setSavedState(true);
                    if (!AppConfig.adsRemoved) {
                        AdHelper helper = editor.adHelper;
                        // When ads are on and one is loaded, the ad is shown and the run ends
                        // here: the media scan below is skipped and the URI goes to the
                        // CallbackTask instead.
                        if (null != helper && helper.isLoaded()) {
                            helper.showAd(
                                    new CallbackTask(
                                            1,
                                            editor,
                                            uri
                                    )
                            );
                            return;
                        }
                    }

                    FileUtils.scanMediaFile(editor.activity, uri.getPath());
                } else {
                    editor.setSavedState(false);
                    // A null URI means the save failed; one of two storage messages is picked at
                    // random, each with even odds.
                    int choice = (new Random()).nextInt(2);
                    Context context = editor.getBaseContext();
                    String errorMessage = "Save fail! Not enough space storage.";
                    if (choice == 0) {
                        errorMessage = "Save fail! Please check space storage for saving photo.";
                    }

                    Toaster.show(0, 3, context, errorMessage);
                }
                break;

            default:
                FolderCallback callback = (FolderCallback) first;
                Cursor cursor = (Cursor) second;
                // A null cursor skips loading, but progress is still hidden and the popup is still
                // created below.
                if (cursor != null) {
                    try {
                    // An empty cursor adds no albums at all, not even the all-images one.
                    if (cursor.getCount() > 0) {
                        MultiPickActivity activity = callback.activity;
                        // The all-images album goes first, counted with the cursor's total row
                        // count.
                        activity.folders.add(
                                new Album(
                                        "all",
                                        activity.getString(R.string.folder_all),
                                        null,
                                        cursor.getCount()
                                )
                        );

                        while (cursor.moveToNext()) {
                            // Columns are read by position, so the cursor's projection must list
                            // id, path, name, bucket id, title, date taken, width, height and
                            // orientation in that order.
                            String id = cursor.getString(0);
                            String path = cursor.getString(1);
                            String name = cursor.getString(2);
                            String bucketId = cursor.getString(3);
                            String title = cursor.getString(4);
                            String dateTaken = cursor.getString(5);
                            String width = cursor.getString(6);
                            String height = cursor.getString(7);
                            String orientation = cursor.getString(8);
                            Album folder = null;
                            Iterator iterator = activity.folders.iterator();

                            // Albums are matched by bucket id with a linear search. For rows in
                            // buckets A, A and B, the list ends as all (3), A (2), B (1).
                            while (iterator.hasNext()) {
                                Album item = (Album) iterator.next();
                                if (item.bucketId.equals(bucketId)) {
                                    folder = item;
                                    break;
                                }
                            }

                            if (folder == null) {
                                new File(path).getParent();
                                // A new album takes this row's name and path and starts its count
                                // at 1.
                                folder = new Album(bucketId, name, path, 1);
                                activity.folders.add(folder);
                            } else {
                                ++folder.count;
                            }

                            if (dateTaken != null) {
                                Long.parseLong(dateTaken);
                            }

                            if (width != null) {
                                Integer.parseInt(width);
                            }

                            if (height != null) {
                                Integer.parseInt(height);
                            }

                            if (orientation != null) {
                                Integer.parseInt(orientation);
                            }

                            ItemHolder photo = new ItemHolder(id, path, bucketId);
                            activity.allImages.add(photo);
                            ArrayList imageList = activity.allImages;
                            // The random button is rebound on each row, so it ends with a listener
                            // over the full image list.
                            activity.randomButton.setOnClickListener(
                                    new MultiActionClickListener(
                                            4,
                                            activity,
                                            imageList
                                    )
                            );
                        }

                        // The adapter is created once and reused on later runs.
                        if (null == activity.adapter) {
                            Context context = callback.activity.getApplicationContext();
                            activity.adapter = new GalleryAdapter(context);
                        }

                        activity.adapter.addItems(activity.allImages);
                        // The grid's column count comes from the ColumnPhoto preference, or 3 when
                        // it is unset.
                        int column = PreferenceHelper.getPreferences(activity.getBaseContext()).getInt("ColumnPhoto", 3);
                        activity.gridGallery.setNumColumns(column);
                        activity.adapter.notifyDataSetChanged();
                        activity.applyGridAnimation();
                        activity.gridGallery.setAdapter(activity.adapter);
                        cursor.close();
                        activity.hideProgress();
                    }
                    } finally {
                        // The finally block closes the cursor whether or not loading throws.
                        cursor.close();
                    }
                }

                MultiPickActivity activity = callback.activity;
                activity.hideProgress();
                // The folder popup is built only once, over the folders list after the albums
                // above have been added.
                if (null == activity.menuPopup) {
                    activity.menuPopup = new QuickPopup(
                            activity,
                            activity.folders,
                            new MenuItemSelect(
                                    4,
                                    activity
                            )
                    );
                }
        }
    }
}
