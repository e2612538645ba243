package app.download;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.settings.StoragePaths;
import app.toast.Toaster;

/**
 * Downloads an app offered in "More apps" (an .apk entry of the ads feed, see
 * DownloadItemClickListener): the extras "url", "folderpath" and "fileName" say what to fetch and
 * where to keep it, "title" names it in the messages. Each download runs on its own thread; the
 * service stops when the last one ends. A part-done file is deleted.
 */
public final class DownloadService extends Service {
    public int running;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getStringExtra("url") == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String url = intent.getStringExtra("url");
        final File file = new File(intent.getStringExtra("folderpath"), intent.getStringExtra("fileName"));
        final String title = intent.getStringExtra("title");
        final Handler handler = new Handler(Looper.getMainLooper());
        running++;
        new Thread(() -> {
            boolean done = download(url, file);
            handler.post(() -> {
                Toaster.show(0, done ? 1 : 3, DownloadService.this,
                        done ? "Downloaded: " + file.getPath() : "Download Fail: " + title);
                if (--running == 0) {
                    stopSelf();
                }
            });
        }).start();
        return START_NOT_STICKY;
    }

    /** Fetches url into file; false, with no file left, when the fetch fails. */
    public static boolean download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StoragePaths.hostUrl(url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            return part.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
            part.delete();
            return false;
        }
    }
}
