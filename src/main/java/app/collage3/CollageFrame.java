/*
 * Holds one collage frame choice: a title, a drawable resource id, an optional list of PhotoSource
 * items, a photo count, a listener for clicks, long clicks and count selection, and an enabled
 * flag. The enabled flag can be kept in the app's shared preferences under prefKey. Some
 * constructors and refreshEnabled read it back with a default, and enableAndSave writes true.
 * Constructors that take no Context leave enabled at its field default of true.
 */
package app.collage3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.atsdev.funnyphotocollage.R;

import config.AppConfig;
import prefs.PreferenceHelper;
import app.settings.StoragePaths;

import java.util.ArrayList;
import java.util.List;

public final class CollageFrame {

 	/**
 	 * Preference key under which the enabled flag is read and written; it is fixed at
 	 * construction, from the name argument where one is given.
 	 */
 	public String prefKey = "";

    public final String title;
 	public int resId;
 	/**
 	 * The list passed to the constructor is stored as is, so later changes by the caller show up
 	 * here; it is null for the constructors that take no sources.
 	 */
 	public final List<PhotoSource> items;

 	public int count;
 	public FrameListener listener;
 	public boolean enabled = true;

    public interface FrameListener {
        void onFrameClick(View view, CollageFrame frame);

        void onFrameLongClick(View view, CollageFrame frame);

        void onCountSelected(int count);
    }

    // Reads the saved enabled state; the app-wide flag makes the default true.
    public void refreshEnabled(Context context) {
        // StoragePaths.isEnabled picks which flag counts: AppConfig.adsRemoved when it is set,
        // otherwise AppConfig.allUnlocked. Only a true flag changes enabled; a false one keeps the
        // current value as the default for the stored lookup below.
        boolean b = (StoragePaths.isEnabled ? AppConfig.adsRemoved : AppConfig.allUnlocked);
        if (b) this.enabled = true;

        SharedPreferences p = PreferenceHelper.getPreferences(context);
        p.edit();

        // A stored value always wins over the default, so a key saved as false keeps the frame
        // disabled even when the flag above is true.
        this.enabled = p.getBoolean(this.prefKey, this.enabled);
    }

    /**
     * Sets the flag in memory and queues an asynchronous write of true under prefKey; apply
     * returns before the value reaches disk.
     */
    public void enableAndSave(Context context) {
        this.enabled = true;
        SharedPreferences p = PreferenceHelper.getPreferences(context);
        SharedPreferences.Editor e = p.edit();
        e.putBoolean(this.prefKey, true);
        e.apply();
    }

    public CollageFrame(String title, int resId, ArrayList<PhotoSource> sources, int count, FrameListener listener) {
        prefKey = "";

        this.title = title;
        this.resId = resId;
        this.items = sources;
        this.count = count;
        this.listener = listener;
    }

    public CollageFrame(String name, String title, int resId, ArrayList<PhotoSource> sources, int count, FrameListener listener) {
        this.prefKey = name;

        this.title = title;
        this.resId = resId;
        this.items = sources;
        this.count = count;
        this.listener = listener;
    }

    /**
     * Like the name-taking constructor, but enabled comes from preferences; the enabled argument
     * is used only when prefKey has no stored value.
     */
    public CollageFrame(String name, String title, int resId, ArrayList<PhotoSource> sources, int count, Context context, boolean enabled, FrameListener listener) {
        this.prefKey = name;

        this.title = title;
        this.resId = resId;
        this.items = sources;
        this.count = count;

        SharedPreferences p = PreferenceHelper.getPreferences(context);
        p.edit();
        this.enabled = p.getBoolean(name, enabled);

        this.listener = listener;
    }

    /**
     * Frame with no source list and a fixed count of 6.
     */
    public CollageFrame(String title, int id, FrameListener listener) {
        prefKey = "";

        this.title = title;
        this.resId = id;
        this.items = null;
        this.listener = listener;
        this.count = 6;
    }

    /**
     * No listener is set here, so listener stays null.
     */
    public CollageFrame(int id, int count, String text) {
        prefKey = "";

        this.title = text;
        this.resId = id;
        this.items = null;
        this.count = count;
    }

    /**
     * Built-in "My" frame with a star icon and count 6; enabled is read from preferences under
     * "MY" and defaults to true.
     */
    public CollageFrame(FrameListener listener, Context context) {
        prefKey = "MY";

        title = "My";
        resId = R.drawable.hl_star;
        items = null;

        this.listener = listener;
        this.count = 6;

        SharedPreferences p = PreferenceHelper.getPreferences(context);
        p.edit();
        this.enabled = p.getBoolean(prefKey, true);
    }

    /**
     * Bare frame with only a resource id: no title, items or listener, and count 9.
     */
    public CollageFrame(int id) {
        prefKey = "";
        title = null;
        this.resId = id;
        this.items = null;
        this.listener = null;
        this.count = 9;
    }
}
