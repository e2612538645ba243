package app.collage2;

import android.content.Intent;
import android.graphics.Bitmap;

import com.main.MultiPhotoActivity;
import com.main.PhotoFramesItem_Activity;

import app.callback.DialogCallback;
import app.collage.DialogUtils;
import app.collage.ui.PicBorderDialog;
import app.collage.ui.StickerDialog;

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
        Intent intent = new Intent(activity.hostActivity, MultiPhotoActivity.class);
        intent.setAction("at.ACTION_PICK");
        intent.putExtra("KEY_NUMBER_PHOTO", 1);
        activity.hostActivity.startActivityForResult(intent, 567);
    }

    @Override
    public void onDeleted() {
        activity.deleteCurrent();
    }

    /**
     * Both panels are hidden before the border dialog opens for the chosen bitmap.
     */
    @Override
    public void onImageSelected(Bitmap image) {
        DialogUtils.hide(activity.mainPanel);
        DialogUtils.hide(activity.subPanel);

        new PicBorderDialog(activity.hostActivity, image, new DialogCallback(4, this)).show();
    }
}
