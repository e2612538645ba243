/*
 * Orders picture file names newest first. Each name is resolved against the pictures folder and
 * the files' last-modified times are compared. It is a raw Comparator, so callers must pass
 * Strings.
 */
package app.collage;

import android.app.Activity;

import app.settings.StoragePaths;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

/**
 * Comparator that sorts gallery picture files by last modified date, newest first.
 */
public final class FileDateComparator implements Comparator {
    public final Activity activity;

    public FileDateComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object fd1, Object fd2) {
        Date date1;
        Date date2;
        int result = 0;
        String path1 = StoragePaths.getPicturesFolderPath(activity) + "/" + ((String) fd1);
        String path2 = StoragePaths.getPicturesFolderPath(activity) + "/" + ((String) fd2);
        try {
            date1 = new Date(new File(path1).lastModified());
            date2 = new Date(new File(path2).lastModified());
            // The comparison is reversed: files modified at 100 and 200 give a positive result, so
            // the first name sorts after the second. Any exception yields 0.
            result = date2.compareTo(date1);
        } catch (Exception err) {
        }
        return result;
    }
}
