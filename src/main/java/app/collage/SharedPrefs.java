package app.collage;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceHelper;

/**
 * Wraps SharedPreferences with typed read/write helpers.
 */
public final class SharedPrefs {
    /**
     * One editor is created in the constructor and shared by every write; each write calls
     * apply(), which commits to disk asynchronously.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public SharedPrefs(Context context) {
        this.prefs = PreferenceHelper.getPreferences(context);
        this.editor = prefs.edit();
    }

    /** Returns a boolean preference value. */
    public final boolean readBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** Returns an int preference value. */
    public final int readInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /** Returns a string preference value. */
    public final String readString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** Saves an int preference value. */
    public final void writeInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /** Saves a string preference value. */
    public final void writeString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    /** Saves a boolean preference value. */
    public final void writeBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /** Saves the reward countdown value. */
    public final void writeCountdown(long timeMillis) {
        // Stored as a long, so readers must use getLong with this exact key; reading it with
        // getInt throws ClassCastException.
        editor.putLong("CountdownRewand", timeMillis);
        editor.apply();
    }
}
