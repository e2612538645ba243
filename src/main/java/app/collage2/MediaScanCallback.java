/*
 * Save callback for the crop screen. On success it dismisses the progress dialog and asks the
 * media scanner to scan the saved file. When the scan completes, the scanned path is returned as
 * the newpath extra with RESULT_OK and the activity finishes. On error the message is shown in a
 * toast and the progress dialog is dismissed.
 */
package app.collage2;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.main.Crop_Activity;

import app.collage.DialogUtils;
import app.toast.Toaster;

public final class MediaScanCallback implements SaveCallback {
    public final CropErrorListener owner;

    public MediaScanCallback(CropErrorListener _owner) {
        owner = _owner;
    }

    @Override
    public final void onSuccess(Uri uri) {

        DialogUtils.dismiss(owner.activity.progressDialog);
        Crop_Activity activity = owner.activity;
        // The path part of the saved URI is what the scanner receives as the file path.
        String path = uri.getPath();

        MediaScannerConnection.MediaScannerConnectionClient client = new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public final void onMediaScannerConnected() {
            }

            @Override
            public final void onScanCompleted(String scannedPath, Uri scannedUri) {
                // The result carries the path reported by the scanner, not the one passed to
                // scanFile.
                Intent intent = new Intent().putExtra("newpath", scannedPath);
                owner.activity.setResult(Activity.RESULT_OK, intent);
                owner.activity.finish();
            }
        };

        // An exception from scanFile is swallowed. In that case no result is set and the activity
        // stays open, although the progress dialog is already dismissed.
        try {
            MediaScannerConnection.scanFile(activity,
                    new String[]{path}, null, client);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onError(Throwable error) {
        Toaster.show(0, 3, owner.activity.getBaseContext(), error.getMessage());
        DialogUtils.dismiss(owner.activity.progressDialog);
    }
}
