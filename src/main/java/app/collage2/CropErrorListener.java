/*
 * Crop callback for Crop_Activity. On a crop error it shows the error message in a toast and
 * dismisses the activity's progress dialog. Success is ignored here.
 */
package app.collage2;

import android.graphics.Bitmap;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.main.Crop_Activity;

import app.collage.DialogUtils;
import app.toast.Toaster;

public final class CropErrorListener implements CropCallback {
    public final Crop_Activity activity;

    public CropErrorListener(Crop_Activity cropActivity) {
        this.activity = cropActivity;
    }

    // The cropped bitmap is not needed here: the save callback finishes the job.
    @Override
    public final void onSuccess(Bitmap cropped) {
    }

    @Override
    public final void onError(Throwable throwable) {

        // The throwable's message is shown as it is, and the dismiss below runs after it.
        Toaster.show(0, 3, this.activity.getBaseContext(), throwable.getMessage());
        // The dismiss runs so the dialog does not stay up after the failure.
        DialogUtils.dismiss(this.activity.progressDialog);
    }
}
