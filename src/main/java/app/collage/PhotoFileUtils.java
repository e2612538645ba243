/*
 * Saves a bitmap as a full-quality JPEG into a folder from FileUtils and asks FileUtils to scan it
 * into the media store. It also opens RandomPhotoDialog over a CollageFrame's photo list, with or
 * without sample sizes, and builds a time-stamped name for saved photos.
 */
package app.collage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import app.collage.ui.RandomPhotoDialog;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;

public final class PhotoFileUtils {

    public static Uri saveBitmapToGallery(Activity activity, String folderKey,
                                          String fileName, Bitmap bitmap) {
        // A null bitmap returns null before any folder or file is touched.
        if (bitmap == null) return null;

        /* ---- create DCIM/Camera ---- */
        File externalStorage = Environment.getExternalStorageDirectory();
        if (externalStorage != null) {
            File dcimDir   = new File(externalStorage, "DCIM");
            File cameraDir = new File(dcimDir, "Camera");
            // mkdir creates only the last level, so Camera is not created when DCIM is absent, and
            // nothing reports it. The file below is not written to this folder.
            if (!cameraDir.exists()) cameraDir.mkdir();
        }

        /* ---- ensure the target folder and file ---- */
        File folder = FileUtils.ensureDirectory(folderKey);
        File outFile = new File(folder, fileName);
        Log.e("", folderKey);

        try {
            // An existing file with the same name is opened and overwritten.
            if (!outFile.exists()) {
                outFile.createNewFile();
            }

            OutputStream fos;
            // On API 26 and above the stream comes from java.nio.file.Files, which is not
            // available below that level; older devices use FileOutputStream.
            if (Build.VERSION.SDK_INT >= 26) {
                fos = Files.newOutputStream(outFile.toPath());
            } else {
                fos = new FileOutputStream(outFile);
            }

            try {
                // Quality 100 is the highest JPEG setting; the finally block closes the stream
                // even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // The scan path joins folderKey and fileName with no separator added, so folderKey
            // needs its own trailing separator to name the file written above.
            FileUtils.scanMediaFile(activity, folderKey + fileName);
            return Uri.fromFile(outFile);

        } catch (Exception e) {
            // Any exception, from creating, writing or scanning, makes the method return null.
            e.printStackTrace();
            return null;
        }
    }
    public static void showPhotoPicker(Activity activity, CollageFrame frame,
                                       RandomPhotoDialog.PhotoPickListener listener) {
        List<PhotoSource> photos = frame.items;
        // A null or empty photo list opens no dialog.
        if (photos == null || photos.size() == 0) return;

        // Passes null for the sample sizes, unlike showPhotoPickerWithSizes.
        RandomPhotoDialog dialog = new RandomPhotoDialog(activity, photos,
                frame.title, null, listener);
        dialog.show();
    }
    public static void showPhotoPickerWithSizes(Activity activity, CollageFrame frame,
                                                int[] sampleSizes,
                                                RandomPhotoDialog.PhotoPickListener listener) {
        List<PhotoSource> photos = frame.items;
        if (photos == null || photos.size() == 0) return;

        RandomPhotoDialog dialog = new RandomPhotoDialog(activity, photos,
                frame.title, sampleSizes, listener);
        dialog.show();
    }

    /**
     * Calendar fields 2, 5, 11, 12 and 13 are MONTH (zero-based), DAY_OF_MONTH, HOUR_OF_DAY,
     * MINUTE and SECOND, joined without padding. For example, 7 March at 14:05:09 gives "photo 72
     * 14-5-9.jpg".
     */
    public static String buildPhotoFileName() {
        Calendar now = Calendar.getInstance();
        int month = now.get(2);
        return "photo " + now.get(5) + month + " "
                + now.get(11) + "-" + now.get(12) + "-" + now.get(13) + ".jpg";
    }
}
