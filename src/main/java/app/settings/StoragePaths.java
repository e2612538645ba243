package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import prefs.PreferenceHelper;

public final class StoragePaths
{
    /**
     * Global mutable flags that other classes read and write. For example, pickerMode is set to 2
     * before the multi-photo picker opens.
     */
    public static boolean canSave = true, canCrop = true;
    public static boolean isEnabled = true;
    public static int pickerMode = 1, mode = 0;

    /**
     * A URL on the content hosts (the ads feed, the frame, sticker and wallpaper sites). When the system
     * property "contenthost.url" gives a base URL (e.g. http://127.0.0.1:8080), the URL keeps its path and is
     * served from there; otherwise it is left as the code names it.
     */
    public static String hostUrl(String url) {
        String base = System.getProperty("contenthost.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        return base + url.substring(url.indexOf('/', url.indexOf("://") + 3));
    }

    public static String getStorePicturesPath(Context context) {
        SharedPreferences preferences = PreferenceHelper.getPreferences(context);
        preferences.edit();
        // The relative path comes from the folder-name preference, falling back to "HD Photo". It
        // always ends with '/'.
        return "Store/Pictures/" + preferences.getString("KEY_FOLDERNAME", "HD Photo") + "/";
    }

    public static String getPicturesFolderPath(Context context) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        SharedPreferences preferences = PreferenceHelper.getPreferences(context);
        preferences.edit();
        String folderName = path + "/" +
                preferences.getString("KEY_FOLDERNAME", "HD Photo") + "/";
        return folderName;
    }

    public static String getTempDirectory() {
        String folderName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/" +
                "Android/temp/";
        return folderName;
    }

}
