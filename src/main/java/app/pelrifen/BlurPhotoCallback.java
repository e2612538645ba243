/*
 * Sticker dialog listener for the blur photo screen. Adding opens the multi-photo picker for
 * exactly one photo with request code 567, so the result returns to the host's onActivityResult
 * under that code. Deleting shows the progress dialog. Selecting an image dismisses the progress
 * and loader dialogs and opens a border dialog for that bitmap.
 */
package app.pelrifen;

import android.content.Intent;
import android.graphics.Bitmap;

import com.main.BlurPhoto_Activity;
import com.main.MultiPhotoActivity;

import app.collage.DialogUtils;
import app.collage.ui.CallbackDispatcher;
import app.collage.ui.PicBorderDialog;
import app.collage.ui.StickerDialog;

public final class BlurPhotoCallback implements StickerDialog.StickerDialogListener {
    public final PelriFenActivity activity;

    /**
     * BlurPhoto_Activity is stored in a PelriFenActivity field, so it must be a subtype of it.
     */
    public BlurPhotoCallback(BlurPhoto_Activity blurphoto_activity)
    {
        super();
        activity = blurphoto_activity;
    }

    @Override
    public void onAdded()
    {
        Intent intent = new Intent(activity.host, MultiPhotoActivity.class);
        intent.setAction("at.ACTION_PICK");
        intent.putExtra("KEY_NUMBER_PHOTO", 1);
        activity.host.startActivityForResult(intent, 567);
    }

    @Override
    public void onDeleted()
    {
        activity.showProgress();
    }

    @Override
    public void onImageSelected(Bitmap bitmap)
    {
        DialogUtils.dismiss(activity.progressDialog);
        DialogUtils.dismiss(activity.imageLoader);
        ( new PicBorderDialog(activity.host, bitmap, new CallbackDispatcher(9, this)))
        .show();
    }
}
