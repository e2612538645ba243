/*
 * Wraps the parsed ads together with the day of month the list was built, so a serialized copy can
 * be judged stale later. Lookups scan the list in order. The two uninstalled-ad queries first
 * narrow the list, then ask the PackageManager for each package name with every "focus" substring
 * removed, and keep the ones it cannot find. Both queries change shared state: one removes
 * disabled ads from the list itself, the other rewrites priorities on the shared items.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.crypto.PhotoFrameCatalog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Objects;

public final class AdsList implements Serializable {
    public final List<AdItem> ads;
    public int day;
    public AdItem focusAd;

    public AdsList(ArrayList ads) {
        this.ads = ads;
        // Calendar field 5 is the day of month, and only that number is stored, so a list built on
        // the 14th matches any later 14th.
        this.day = Calendar.getInstance().get(5);
    }

    public final AdItem getFocusAd() {
        // The first ad whose packageId contains "focus" is remembered; if none matches, null is
        // returned and the list is scanned again on the next call.
        if (this.focusAd == null) {
            int i = 0;
            while (i < this.ads.size()) {
                AdItem ad = this.ads.get(i);
                String pkString = ad.packageId;
                if (!pkString.contains("focus")) {
                    i++;
                } else {
                    this.focusAd = ad;
                    return ad;
                }
            }
        }
        return this.focusAd;
    }

    public final AdItem findByPackageId(String packageName) {
        int i = 0;
        while (i < this.ads.size()) {
            AdItem ad = this.ads.get(i);
            if (!ad.packageId.equals(packageName)) {
                i++;
            } else {
                return ad;
            }
        }
        return null;
    }

    public final ArrayList getUninstalledAds(Context context) {
        try {
            // Loops over a copy, since disabled ads are removed from this.ads inside the loop.
            for (AdItem ad : new ArrayList<>(this.ads)) {
                if (!ad.enabled) {
                    // The removal is permanent, so disabled ads are gone from this shared list for
                    // every later caller.
                    this.ads.remove(ad);
                }
            }
            PackageManager pm = context.getPackageManager();
            ArrayList<AdItem> list = new ArrayList<>();
            for (AdItem ad : this.ads) {
                boolean isInstalled = true;
                try {
                    pm.getPackageInfo(ad.packageName.replace("focus", ""), 1);
                } catch (PackageManager.NameNotFoundException e) {
                    isInstalled = false;
                }
                if (!isInstalled) {
                    list.add(ad);
                }
            }
            return list;
        } catch (ConcurrentModificationException e2) {
            return null;
        }
    }

    public final ArrayList getUninstalledAdsByCountry(Activity activity) {
        ArrayList<AdItem> candidates = new ArrayList<>(this.ads);
        try {
            // Loops over a copy, since ads are removed from candidates inside the loop.
            for (AdItem ad : new ArrayList<>(candidates)) {
                // Priority 3 and 4 ads are kept only when the SIM country is "vn", where they are
                // promoted to 1 and 2; elsewhere they are dropped. The promotion writes into the
                // shared AdItem, so a second call sees 1 or 2 and keeps the ad whatever the
                // country.
                if (ad.priority == 3) {
                    if (Objects.equals(PhotoFrameCatalog.getSimCountryCode(activity), "vn")) {
                        ad.priority = 1;
                    } else {
                        candidates.remove(ad);
                    }
                }
                if (ad.priority == 4) {
                    if (Objects.equals(PhotoFrameCatalog.getSimCountryCode(activity), "vn")) {
                        ad.priority = 2;
                    } else {
                        candidates.remove(ad);
                    }
                }
            }
            PackageManager pm = activity.getPackageManager();
            ArrayList<AdItem> list = new ArrayList<>();
            for (AdItem ad : candidates) {
                String pn = ad.packageName.replace("focus", "");
                boolean isInstalled = true;
                try {
                    pm.getPackageInfo(pn, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    isInstalled = false;
                }
                if (!isInstalled && ad.enabled) {
                    list.add(ad);
                }
            }
            return list;
        } catch (Exception e2) {
            return null;
        }
    }

    public static final class PriorityComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            // Sorts by descending priority: for an ad of priority 1 and one of priority 3,
            // compare(ad1, ad3) gives 3 - 1 = 2, so the priority-3 ad comes first.
            return ((AdItem) o2).priority - ((AdItem) o1).priority;
        }
    }
}
