/*
 * Static helpers for the ads feature: opening Play Store pages, starting the ads load on a
 * background thread, and turning the feed's JSON array into AdItem objects. The loaded AdsList is
 * kept in the static cachedAds field, which BackgroundTask fills and CallbackTask checks before it
 * notifies the listener.
 */
package app.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsLoader {
    public static AdsList cachedAds = null;

    public static void rateApp(Activity context) {
        // The market: scheme needs a store app; without one, the same page opens through the web
        // URL instead.
        Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void openMarketPage(Activity context, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void loadAdsAsync(Activity context, OnAdsLoadedListener adsLoadedListener) {
        // Each call creates a fresh single-thread executor. Shutdown only stops new submissions,
        // so the queued task still runs and the thread then ends. The main-looper handler makes
        // the listener callback run on the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BackgroundTask(context, adsLoadedListener, handler, 0));
        executor.shutdown();
    }

    public interface OnAdsLoadedListener {
        void onAdsLoaded();
    }

    public static ArrayList<AdItem> parseAds(JSONArray arr) throws JSONException {
        ArrayList<AdItem> adsList = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject getAds = arr.getJSONObject(i);
            // unused keys are still read so that a malformed entry fails the whole parse
            getAds.getInt("id");
            getAds.getBoolean("isShortcut");
            getAds.getBoolean("isIconInApp");
            boolean enable = getAds.getBoolean("enable");
            int priority = getAds.getInt("priority");
            String icon = getAds.getString("icon");
            String packageName = getAds.getString("packageName");
            String packageId = getAds.getString("packageId");
            getAds.getString("youpopup");
            getAds.getString("youresuilt");
            String name = getAds.getString("name1");
            getAds.getString("mes1");
            getAds.getString("banner1");
            getAds.getString("banner2");
            // The display name comes from name1, and the arguments follow the constructor's order,
            // with packageName before packageId.
            adsList.add(new AdItem(enable, icon, packageName, packageId, name, priority));
        }
        return adsList;
    }
}
