package app.collage;

import app.toast.Toaster;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.collage.ui.AdDialog;
import app.config.AdsList;
import app.config.AdsLoader;
import app.config.AppLauncher;

import com.atsdev.funnyphotocollage.R;


import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Only the installed check picks the path: an installed editor is launched, otherwise the user
 * gets the ad flow, not an install prompt.
 */
public final class PhotoEditorLauncher {

    // Dispatches to the editor launch path or to the ad path depending on the
    // result of the installed check.
    public static void launchPhotoEditor(final Activity activity, final View rootView, final String patch) {
        if (AppLauncher.isAppInstalled(activity, "com.atsdev.hdphotoeditor")) {
            launchInstalledEditor(activity, patch);
        } else {
            handleUninstalledEditor(activity, rootView);
        }
    }

    // Starts the editor with the file path, or prompts installation if the
    // package or the intent receiver is missing.
    private static void launchInstalledEditor(final Activity activity, final String patch) {
        // The package is looked up again here, so a package removed since the caller's check still
        // ends in the install prompt.
        final String packageName = "com.atsdev.hdphotoeditor".replace("focus", "");

        PackageManager pm = activity.getPackageManager();
        boolean appInstalled;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }

        if (appInstalled) {
            try {
                // The editor is reached through a custom action, not a component name, and the
                // file path travels under the "patch" extra key.
                Intent intent = new Intent("go.com.atsdev.hdphotoeditor");
                intent.putExtra("patch", patch);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException err) {
                Toaster.show(1, 1, activity, String.format(
                        activity.getResources().getString(R.string.installPhotoEditor),
                        "HD Photo Editor".replace("focus", "")));
            }
        } else {
            // Editor not installed yet: notify the user and open it or its store page.
            Toaster.show(1, 1, activity, String.format(
                    activity.getResources().getString(R.string.installPhotoEditor),
                    "HD Photo Editor".replace("focus", "")));
            redirectToInstallEditor(activity);
        }
    }

    // Shows the cached ad dialog if one is available; otherwise disables the view
    // and loads the ads.
    private static void handleUninstalledEditor(final Activity activity, final View rootView) {
        AdsList cachedAds = AdsLoader.cachedAds;
        // With no ads loaded yet, the view stays disabled while the load runs; AdCloseHandler is
        // given the view.
        if (cachedAds == null) {
            rootView.setEnabled(false);
            AdsLoader.loadAdsAsync(activity, new AdCloseHandler(activity, rootView));
        } else if (AdsLoader.cachedAds.getFocusAd() != null) {
            new AdDialog(activity, AdsLoader.cachedAds.getFocusAd()).show();
        }
    }

    // Opens the launcher activity of the editor package if it is found;
    // otherwise opens the configured URL or the store page of the package.
    private static void redirectToInstallEditor(final Activity activity) {
        String pkg = "com.atsdev.hdphotoeditor".replace("focus", "");
        String url = "".replace("focus", "");

        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(pkg, 1);
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List activityList = pm.queryIntentActivities(intent, 0);
            // Sorting by display name means that, of several launcher activities in the package,
            // the first by label wins.
            Collections.sort(activityList, new ResolveInfo.DisplayNameComparator(pm));
            String activityClass;

            // Find the launcher component for the editor package
            Iterator entryIter = activityList.iterator();
            while (true) {
                // Ends with an empty class name when the package has no launcher activity; then
                // nothing starts and no store fallback runs.
                if (!entryIter.hasNext()) {
                    activityClass = "";
                    break;
                }
                ResolveInfo launchable = (ResolveInfo) entryIter.next();
                if (launchable.activityInfo.packageName.equals(pkg)) {
                    activityClass = launchable.activityInfo.name;
                    break;
                }
            }

            if (!activityClass.equals("")) {
                Intent launchIntent = new Intent();
                launchIntent.setClassName(pkg, activityClass);
                activity.startActivity(launchIntent);
            }
        } catch (Exception e) {
            Intent marketIntent;
            // A url containing "http" opens directly; an empty url opens the store page for pkg;
            // any other url is used as a store package id.
            if (!url.contains("http")) {
                if (url.equals("") || url.contains("http")) {
                    marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + pkg));
                } else {
                    marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + url));
                }
            } else {
                marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            }
            activity.startActivity(marketIntent);
        }
    }
}
