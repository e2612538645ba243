/*
 * Handles the save step that follows a crop, reaching Crop_Activity through the CropErrorListener
 * it holds. On success it returns the saved file's path to the caller and closes the activity. On
 * error it shows the message and dismisses the progress dialog.
 */
package app.collage2;

import android.content.Intent;
import android.net.Uri;

import com.isseiaoki.simplecropview.callback.SaveCallback;

import app.collage.DialogUtils;
import app.toast.Toaster;

public final class CropResultListener implements SaveCallback {
    public final CropErrorListener owner;

    public CropResultListener(CropErrorListener cropErrorListener) {
        this.owner = cropErrorListener;
    }

    @Override
    public final void onSuccess(Uri uri) {

        DialogUtils.dismiss(this.owner.activity.progressDialog);
        // The caller finds the path under the "newpath" extra. uri.getPath() supplies only the
        // path part of the URI.
        Intent intent = new Intent().putExtra("newpath", uri.getPath());
        // -1 is Activity.RESULT_OK, and finish() then returns control to the caller.
        this.owner.activity.setResult(-1, intent);
        this.owner.activity.finish();
    }

    @Override
    public final void onError(Throwable throwable) {
        Toaster.show(0, 3, this.owner.activity.getBaseContext(), throwable.getMessage());
        DialogUtils.dismiss(this.owner.activity.progressDialog);
    }
}
