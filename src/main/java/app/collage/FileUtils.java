package app.collage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import app.settings.StoragePaths;

import java.io.File;

/**
 * Utility class for file operations.
 */
public final class FileUtils {

    /**
     * Resolves the real file path for a content URI.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // An id such as "primary:DCIM/a.jpg" gives external storage + "/DCIM/a.jpg"; other
                // volumes yield null, and an id without ':' throws on parts[1].
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");

                if ("primary".equalsIgnoreCase(parts[0])) {
                    result = Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // A download document id that is not numeric cannot be parsed and yields null.
                try {
                    result = queryDataColumn(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.parseLong(id)), null, null);
                } catch (NumberFormatException e) {
                    result = null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                String docType = parts[0];

                // A type other than image, video or audio leaves contentUri null for the query.
                Uri contentUri = null;
                if ("image".equals(docType)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(docType)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(docType)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                result = queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                // Photos provider URIs are not queried; the last path segment is returned as is.
                return uri.getLastPathSegment();
            }

            result = queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            result = uri.getPath();
        }
        return result;
    }

    /**
     * Creates the default directories required by the app if they do not already exist.
     */
    public static void createAppDirectories(Context context) {
        String savePath = StoragePaths.getTempDirectory();
        ensureDirectory(savePath);
        String storePath = StoragePaths.getPicturesFolderPath(context);
        ensureDirectory(storePath);
    }

    /**
     * Creates the directory at the given path if it does not exist, and returns it.
     */
    public static File ensureDirectory(String path) {
        File dir = new File(path);
        // A mkdirs failure is only logged, so the returned File may not exist.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("", "Directory creation failed. " + path);
        }
        return dir;
    }

    /**
     * Deletes the file at the given path, returning true on success.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // Returns false both for a missing file and for a failed delete.
            return file.delete();
        }
        return false;
    }

    /**
     * Queries the _data column for the given URI and selection, returning the path or null.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};

            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read; a null or empty cursor returns null.
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(column_index);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Finds the MediaStore ID for the given file path, or 0 if not found.
     */
    public static long queryMediaId(Context context, String path) {
        long imageId = 0L;
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{path};
        String[] columns = new String[]{MediaStore.MediaColumns._ID};
        try (Cursor cursor = resolver.query(uri, columns, selection, selectionArgs, null)) {
            if (cursor != null) {
                // Several matches leave the id of the last row; no match leaves 0.
                while (cursor.moveToNext()) {
                    imageId = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
                }
            }
            return imageId;
        }
    }

    /**
     * Formats a file size in bytes to a human-readable string (kB, MB, etc).
     */
    public static String formatFileSize(long bytes) {
        int unit = 1024;
        // Negative sizes also land here and print as plain bytes.
        if (bytes < unit) {
            return bytes + " B";
        }
        // Example: 1536 gives exp 1 and "1.5 kB"; 5000000 gives exp 2 and 5000000 / 1048576 = "4.8
        // MB". Long.MAX_VALUE reaches exp 6, 'E'.
        int exp = (int) (Math.log((double) bytes) / Math.log((double) unit));
        String unitPrefix = "kMGTPE";
        char prefix = unitPrefix.charAt(exp - 1);
        double divisor = Math.pow(unit, exp);
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", bytes / divisor, "" + prefix);
    }

    /**
     * Returns true if the file at the given path exists.
     */
    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Notifies the MediaStore about a newly saved file.
     */
    public static void scanMediaFile(Activity activity, String filePath) {
        try {
            MediaScannerConnection.scanFile(activity, new String[]{filePath}, null, null);
        } catch (Exception e) {
            // Best-effort; failure is non-critical
        }
    }
}
