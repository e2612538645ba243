package app.collage2;

import android.content.Intent;
import android.graphics.Bitmap;

import com.main.MultiPhotoActivity;
import com.main.PhotoFramesItem_Activity;

import app.collage.EditorCallbacks;
import app.collage.ui.StickerViewCallbacks;
import app.collage.DialogUtils;
import app.collage.ui.PicBorderDialog;
import app.collage.ui.StickerDialog;
import app.settings.StoragePaths;

public final class PhotoPickerCallbacks implements StickerDialog.StickerDialogListener {
    public final CollageFragment activity;

    public PhotoPickerCallbacks(PhotoFramesItem_Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the multi-photo picker limited to one photo. The host activity receives the result
     * under request code 567.
     */
    @Override
    public void onAdded() {
        Intent intent = new Intent(activity.activity, MultiPhotoActivity.class);
        intent.setAction("at.ACTION_PICK");
        intent.putExtra("KEY_NUMBER_PHOTO", 1);
        activity.activity.startActivityForResult(intent, 567);
    }

    @Override
    public void onDeleted() {
        activity.showProgress();
    }

    /**
     * The progress dialog and, when "Close the sticker list after a pick" is on, the sticker list
     * are closed before the border dialog opens for the chosen bitmap.
     */
    @Override
    public void onImageSelected(Bitmap image) {
        DialogUtils.dismiss(activity.progressDialog);
        if (StoragePaths.canCrop) {
            DialogUtils.dismiss(activity.stickerDialog);
        }

        new PicBorderDialog(activity.activity, image, new EditorCallbacks(new StickerViewCallbacks(activity))).show();
    }
}
