/*
 * Stands in for the system media provider during tests: install registers it under MediaStore's
 * authority, insertPhoto stores scanner-like rows through the ContentResolver, and query returns
 * them as a MatrixCursor limited to the requested columns. call handles only the delete-request
 * method, records its Uris in the static deleteRequest list and returns a PendingIntent. delete
 * and update change nothing and return 0.
 */
package com.main;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


/**
 * Test double of the media provider ("media" authority): rows put in with ContentResolver.insert
 * come back from queries (only the "_data=?" selection is understood), and a delete request
 * (MediaStore.createDeleteRequest) is answered with a PendingIntent, its Uris kept in deleteRequest.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Rows live per provider instance and vanish when a new provider is set up.
     */
    private final List<ContentValues> rows = new ArrayList<>();
    /**
     * Static, so tests can read it without a handle on the provider; each delete request replaces
     * its contents.
     */
    static final List<Uri> deleteRequest = new ArrayList<>();

    public static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a picture to the media store the way the system scanner would list it. */
    public static void insertPhoto(File file, String bucketId, String bucketName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
        // The store keeps DATE_MODIFIED in seconds while File.lastModified gives milliseconds, so
        // 5000 ms becomes 5.
        values.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
        // Width and height are fixed at 64 by 48 whatever the file's real size.
        values.put(MediaStore.Images.Media.WIDTH, 64);
        values.put(MediaStore.Images.Media.HEIGHT, 48);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Without a projection the cursor has just the _ID and DATA columns.
        if (projection == null) {
            projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            // Any non-null selection is treated as DATA equals the first argument; a null
            // selection returns every row.
            if (selection != null && !row.getAsString(MediaStore.Images.Media.DATA).equals(selectionArgs[0])) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Columns the row lacks come back as null in the cursor.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Ids start at 1 and follow insertion order, and the returned Uri ends with the same
        // number, so the second insert gets _ID 2 and ".../2".
        row.put(MediaStore.Images.Media._ID, rows.size() + 1);
        rows.add(row);
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    /** MediaStore.createDeleteRequest calls "create_delete_request" and takes the "result" it gets back. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            // Any other method gets null.
            return null;
        }
        // The Uris to delete arrive as items of the ClipData under "clip_data".
        ClipData uris = extras.getParcelable("clip_data");
        deleteRequest.clear();
        for (int i = 0; i < uris.getItemCount(); i++) {
            deleteRequest.add(uris.getItemAt(i).getUri());
        }
        Bundle answer = new Bundle();
        // The PendingIntent wraps an empty Intent; it only has to exist for the caller to launch.
        answer.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
