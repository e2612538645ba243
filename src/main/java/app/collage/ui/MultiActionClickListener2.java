/*
 * Another click listener dispatched by mode, with its target cast to whatever each mode needs.
 * Modes 0, 1, 4 and 5 dismiss their dialog, mode 2 sets the caption gravity, mode 3 picks the
 * medium brush, mode 6 opens the gallery, and the default shows a purchase dialog from the main
 * activity. Mode 7 deletes the gallery's selected pictures. Below API 30 it uses a confirm dialog;
 * from API 30 it asks the system, through MediaStore.createDeleteRequest, to delete their media
 * entries.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.collage.DialogUtils;
import app.collage.FileUtils;
import app.toast.Toaster;
import app.settings.StoragePaths;
import app.collage2.MainActivityCallback;
import com.atsdev.funnyphotocollage.R;
import com.main.GalleryActivity;
import com.main.GalleryDeleteCallback;
import com.main.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiActionClickListener2
        implements View.OnClickListener {

    public final int mode;

    public final Object target;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                CaptionDialog captionDialog = (CaptionDialog) target;
                captionDialog.getClass();
                DialogUtils.dismiss(captionDialog);
                break;
            }
            case 1: {
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) target;
                colorPickerDialog.getClass();
                DialogUtils.dismiss(colorPickerDialog);
                break;
            }
            case 2: {
                TextEditDialog textEditDialog = (TextEditDialog) target;
                v.startAnimation(AnimationUtils.loadAnimation(textEditDialog.activity, R.anim.scale_press));
                // Gravity 16 is CENTER_VERTICAL; with no horizontal part given, TextView places
                // the text at the start edge.
                textEditDialog.captionField.setGravity(16);
                break;
            }
            case 3: {
                DrawingDialog drawingDialog = (DrawingDialog) target;
                // Borders mark the chosen brush, as with DrawingDialog's other brush buttons; this
                // case selects the medium size.
                drawingDialog.brushSmall.setBorderWidth(0.0f);
                drawingDialog.brushLarge.setBorderWidth(0.0f);
                drawingDialog.brushNormal.setBorderWidth(1.0f);
                drawingDialog.drawView.setPaintWidthDp(drawingDialog.mediumSize);
                break;
            }
            case 4: {
                SeekBarDialog seekBarDialog = (SeekBarDialog) target;
                int i = SeekBarDialog.defaultValue;
                seekBarDialog.getClass();
                DialogUtils.dismiss(seekBarDialog);
                break;
            }
            case 5: {
                StickerDialog2 stickerDialog2 = (StickerDialog2) target;
                stickerDialog2.getClass();
                DialogUtils.dismiss(stickerDialog2);
                break;
            }
            case 6: {
                // Here target must be an Activity, used both as the Intent's context and to start
                // the gallery.
                Intent i = new Intent((Activity) target, GalleryActivity.class);
                ((Activity) target).startActivity(i);
                break;
            }
            case 7: {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                // With an empty selection, the user only sees a toast asking them to pick
                // pictures.
                if (galleryActivity.selectedNames.size() > 0) {
                    if (Build.VERSION.SDK_INT < 30) {
                        // The deletion itself is left to GalleryDeleteCallback once the user
                        // answers the dialog.
                        ConfirmDialog confirmDialog = new ConfirmDialog(galleryActivity, new GalleryDeleteCallback(galleryActivity), 0);
                        confirmDialog.show();
                        confirmDialog.setIconResource(R.drawable.ico_recbin);
                        confirmDialog.setIconColor("#FFEF5350");
                        confirmDialog.setTitleText(galleryActivity.getString(R.string.Delete));
                        confirmDialog.setContentText(galleryActivity.getString(R.string.confirmdelete));
                        confirmDialog.setPositiveText(galleryActivity.getString(R.string.Yes));
                        confirmDialog.setNegativeText(galleryActivity.getString(R.string.No));
                        break;
                    } else {
                        ArrayList<Uri> arrayList = new ArrayList();
                        Iterator<String> iterator2 = galleryActivity.selectedNames.iterator();
                        // Each selected name becomes a content URI: the pictures folder path plus
                        // the name is looked up for its media id, which is appended to the
                        // external images URI. Each name is also removed from fileNames here,
                        // before the user answers the system prompt.
                        while (true) {
                            if (iterator2.hasNext()) {
                                String delFileName = iterator2.next();
                                Uri contentUri2 = MediaStore.Images.Media.getContentUri("external");
                                Context baseContext3 = ((GalleryActivity) galleryActivity).getBaseContext();
                                String delPath = StoragePaths.getPicturesFolderPath(baseContext3) + delFileName;
                                Context baseContext4 = galleryActivity.getBaseContext();
                                long delFileId = FileUtils.queryMediaId(baseContext4, delPath);
                                Uri delUri = ContentUris.withAppendedId(contentUri2, delFileId);
                                arrayList.add(delUri);
                                galleryActivity.fileNames.remove(delFileName);
                                continue;
                            }
                            ContentResolver contentResolver = galleryActivity.getContentResolver();
                            // A single request covers all the URIs, so the system shows one
                            // confirmation, and its answer returns to the activity under request
                            // code 502.
                            PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, arrayList);
                            try {
                                IntentSender intentSender = pendingIntent.getIntentSender();
                                galleryActivity.startIntentSenderForResult(intentSender, 502, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e) {
                                Context baseContext2 = ((GalleryActivity) galleryActivity).getBaseContext();
                                String deleteRorString = galleryActivity.getString(R.string.deleror);
                                Toaster.show(0, 3, baseContext2, deleteRorString);
                                break;
                            }
                            break;
                        }
                    }
                } else {
                    Context baseContext = ((GalleryActivity) galleryActivity).getBaseContext();
                    String selectToDelete = galleryActivity.getString(R.string.selecttodelete);
                    Toaster.show(0, 3, baseContext, selectToDelete);
                }
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getClass();
                // Purchase results go back to the main activity through MainActivityCallback.
                new PurchaseDialog(mainActivity, new MainActivityCallback((MainActivity) mainActivity)).show();
                break;
            }
        }
    }

    public MultiActionClickListener2(int paramInt, Object paramObject) {
        mode = paramInt;
        target = paramObject;
    }
}
