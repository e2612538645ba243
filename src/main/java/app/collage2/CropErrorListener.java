package app.collage2;

import com.main.Crop_Activity;

import app.collage.DialogUtils;
import q8.b_2;
import toast.Toaster;

/**
 * Shows the error message as a toast and closes the crop progress dialog. The activity stays open.
 */
public final class CropErrorListener implements b_2 {
    public final Crop_Activity activity;

    public CropErrorListener(Crop_Activity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public final void onError(Throwable throwable) {
        Toaster.show(0, 3, this.activity.getBaseContext(), throwable.getMessage());
        DialogUtils.dismiss(this.activity.progressDialog);
    }
}
