/*
 * Routes two activity results of the photo pick flow by request code. A gallery result is turned
 * into a file URI and sent to Crop_Activity, which is started for request 7788. That crop result
 * comes back here and is decoded by Glide, with ImageLoadCallback reporting failures.
 * BitmapLoadTarget then opens a PicBorderDialog whose confirmed bitmap reaches the caller's
 * ImageResultCallback. The result code is never checked; only a null Intent counts as failure.
 */
package app.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.atsdev.funnyphotocollage.R;
import com.main.Crop_Activity;

import java.util.Objects;

import app.toast.Toaster;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Handles the activity results of the photo pick flow:
 * <ul>
 *   <li>1011 – gallery pick → launch Crop_Activity</li>
 *   <li>7788 – crop finished → load bitmap → show PicBorderDialog</li>
 * </ul>
 */
public final class ActivityResultHandler {

    /**
     * Receives the bitmap the user confirms in PicBorderDialog, forwarded to it through
     * EditorCallbacks.
     */
    public interface ImageResultCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public static void handleActivityResult(Activity activity, int requestCode,
                                            Intent data, ImageResultCallback callback) {
        if (data == null) {
            Toaster.show(0, 3, activity, activity.getString(R.string.getphotofail));
            return;
        }
        if (requestCode != 1011) {
            if (requestCode == 7788) {
                String newPath = data.getStringExtra("newpath");
                // A missing extra throws NullPointerException here instead of being reported with
                // a toast.
                Objects.requireNonNull(newPath);

                Uri imageUri;
                if (newPath.equals("")) {
                    imageUri = data.getData();
                } else {
                    imageUri = Uri.parse("file://" + newPath);
                }

                if (imageUri != null) {
                    // Skipping both Glide caches decodes the file fresh each time, so a new crop
                    // written to the same path is not served from an earlier cached copy.
                    RequestBuilder<Bitmap> builder = Glide.with(activity.getApplicationContext())
                            .asBitmap().load(imageUri).priority(Priority.HIGH).skipMemoryCache(true).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new ImageLoadCallback(activity));
                    builder.into(new BitmapLoadTarget(activity, callback));
                } else {
                    Toaster.show(0, 4, activity,
                            activity.getString(R.string.CannotGetImage));
                }
                return;
            }
            // Any request code other than 1011 and 7788 is ignored.
            return;
        }

        /* requestCode == 1011 — gallery returned a photo, launch crop */
        String[] paths = data.getStringArrayExtra("all_path");
        Objects.requireNonNull(paths);

        Uri cropSrcUri;
        // Only the first picked path is cropped; an empty array throws
        // ArrayIndexOutOfBoundsException.
        String firstPath = paths[0];

        if (firstPath != null && firstPath.equals("")) {
            cropSrcUri = data.getData();
        } else {
            cropSrcUri = Uri.parse("file://" + firstPath);
        }
        if (cropSrcUri == null) {
            Toaster.show(0, 4, activity,
                    activity.getString(R.string.CannotGetImage));
            return;
        }

        Intent crop = new Intent(activity, Crop_Activity.class);
        crop.setAction(Intent.ACTION_SEND);

        // The same output name, "temp", is passed on every crop.
        crop.putExtra("KEY_NAMEFILE_OUPUT_CROP", "temp");
        crop.setData(Uri.parse("file://" + cropSrcUri.getPath()));
        // Request code 7788 brings the crop result back into the branch above.
        activity.startActivityForResult(crop, 7788);

    }
}
