/*
 * Handles a tap on an entry of the activity's apps list. Entries whose packageId contains .apk are
 * downloaded into the public Downloads folder by starting DownloadService. No download starts if
 * the service is already running, if external storage is not mounted, or if the file already
 * exists. Every .apk outcome is reported with a toast. Other entries go to AppLauncher to open the
 * app or its store page.
 */
package app.collage2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.main.AppActivity;

import java.io.File;

import app.collage.FileUtils;
import app.config.AppLauncher;
import app.download.DownloadService;
import app.toast.Toaster;

public final class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    public final AppActivity activity;

    public DownloadItemClickListener(AppActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String message;
        final String text;
        // For .apk entries, packageId holds the download URL.
        if ((activity.apps.get(position)).packageId.contains(".apk")) {
            String url = activity.apps.get(position).packageId;
            // The folder is created before any check, so mkdirs runs even when no download starts.
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            String className = AppActivity.class.getCanonicalName();
            (new File(folderPath)).mkdirs();
            // The file name is the text after the last slash, so a URL ending in /dl/x.apk gives
            // x.apk. With no slash, lastIndexOf returns -1 and the whole URL is used.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            String serviceName = DownloadService.class.getName();
            int running = 0;

            // Running services are listed with no practical limit and compared by class name. One
            // match means a download is already in progress.
            for (Object service : ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningServices(Integer.MAX_VALUE)) {
                if (serviceName.equals(((ActivityManager.RunningServiceInfo) service).service.getClassName())) {
                    running = 1;
                    break;
                }
            }

            if (running != 0) {
                message = "Downloading! Please wait a moment...";
            } else {
                // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state shows its
                // own toast and returns before the final toast.
                if (!Environment.getExternalStorageState().equals("mounted")) {
                    text = "not enough space to store the downloaded file";
                    Toaster.show(0, 3, activity, text);
                    return;
                }

                // A file of the same name already in the folder skips the download. The intent
                // carries the name, folder, URL, title and this activity's class name as extras.
                if (!FileUtils.fileExists(folderPath + "/" + fileName)) {
                    text = "Connecting! please wait a moment.";
                    Intent intent = new Intent();
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("folderpath", folderPath);
                    intent.putExtra("url", url);
                    intent.putExtra("title", fileName);
                    intent.putExtra("class_name", className);
                    intent.setClass(activity, DownloadService.class);
                    activity.startService(intent);
                    message = text;
                } else {
                    message = "File aready";
                }
            }

            Toaster.show(0, 4, activity, message);
        } else {
            new AppLauncher(activity).openAppOrStore(activity.apps.get(position).packageName,
                    activity.apps.get(position).packageId);
        }
    }
}
