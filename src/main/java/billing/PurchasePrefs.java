package billing;

import android.content.Context;

import config.AppConfig;
import prefs.PreferenceHelper;

/**
 * Stores a completed purchase and sets the matching AppConfig flag at once.
 */
public final class PurchasePrefs {

    public static void setAdsRemoved(Context context) {
        PreferenceHelper.getPreferences(context).edit().putBoolean(AppConfig.KEY_ADS_REMOVED, true).apply();
        AppConfig.adsRemoved = true;
    }

    public static void setContentUnlocked(Context context) {
        PreferenceHelper.getPreferences(context).edit().putBoolean(AppConfig.KEY_ALL_UNLOCKED, true).apply();
        AppConfig.allUnlocked = true;
    }
}
