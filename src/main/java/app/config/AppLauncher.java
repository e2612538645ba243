/*
 * Checks whether an ad's app is installed and opens either a given link or the app's Play Store
 * page. Both do this after deleting every "focus" substring from the identifiers, so
 * "com.demofocus" is treated as "com.demo".
 */
package app.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class AppLauncher {
    public final Context context;

    public AppLauncher(Context context) {
        this.context = context;
    }

    public static boolean isAppInstalled(Activity activity, String packagename) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packagename.replace("focus", ""), 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void openAppOrStore(String packageId, String urlApk) {
        String packageId2 = packageId.replace("focus", "");
        String urlApk2 = urlApk.replace("focus", "");
        try {
            // Any link containing http is opened directly; every other value, the empty string
            // included, leads to the market page for packageId.
            Intent intent = urlApk2.contains("http") ? new Intent("android.intent.action.VIEW", Uri.parse(urlApk2)) : (urlApk2.equals("") || urlApk2.contains("http")) ? new Intent("android.intent.action.VIEW").setData(Uri.parse("market://details?id=" + packageId2)) : new Intent("android.intent.action.VIEW").setData(Uri.parse("market://details?id=" + packageId2));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a plain Context start the activity;
            // if nothing can handle the intent, nothing happens.
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
