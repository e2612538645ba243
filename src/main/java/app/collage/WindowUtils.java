/*
 * Adjusts activity and dialog windows: fullscreen state, status bar colour and drawing into
 * display cutouts. Fullscreen depends on a strategy chosen by a resource and on a stored
 * preference. applyFullscreen also copies two stored booleans into static StoragePaths fields as a
 * side effect. applyStatusBarColor clears the translucent-status flag that the cutout helpers add,
 * so calling it after them undoes that flag.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.atsdev.funnyphotocollage.R;

import prefs.PreferenceHelper;
import app.settings.StoragePaths;

/**
 * Handles window display flags such as fullscreen, status bar color, and display cutouts.
 */
public final class WindowUtils {

    /**
     * Loads two stored flags and configures the activity window for fullscreen mode
     * based on resource and user preferences.
     */
    public static void applyFullscreen(Activity activity) {
        // Only values 1 and 2 change the window; any other value just loads the two stored flags.
        int fullscreenType = activity.getResources().getInteger(R.integer.fullscreen_type);
        SharedPreferences prefs = PreferenceHelper.getPreferences(activity);
        prefs.edit();
        // The current static value serves as the default, so a missing key leaves each field
        // unchanged.
        StoragePaths.canCrop = prefs.getBoolean("KEY_HIDE_DIALOGSTICKER_AFTERSELECTED", StoragePaths.canCrop);
        StoragePaths.canSave = prefs.getBoolean("KEY_AUTO_ADDTEXT_TO_TEXTLIST", StoragePaths.canSave);

        Log.e("AAA", "fullscreen_type : " + fullscreenType);
        if (fullscreenType == 1) {
            SharedPreferences sharedPreferences = PreferenceHelper.getPreferences(activity);
            sharedPreferences.edit();
            // KEY_FULLSCREEN falls back to the fullscreen_default resource when no choice has been
            // stored.
            boolean isFullscreen = sharedPreferences.getBoolean("KEY_FULLSCREEN",
                    activity.getResources().getBoolean(R.bool.fullscreen_default));
            if (isFullscreen) {
                // Sticky immersive with FULLSCREEN hides the status bar until the user swipes.
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content lay out behind the bar without
                // jumping when it reappears.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // When leaving fullscreen, strategy 1 also drops translucent status, which
                // strategy 2 leaves as it is.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else if (fullscreenType == 2) {
            SharedPreferences sharedPreferences = PreferenceHelper.getPreferences(activity);
            sharedPreferences.edit();
            boolean isFullscreen = sharedPreferences.getBoolean("KEY_FULLSCREEN",
                    activity.getResources().getBoolean(R.bool.fullscreen_default));
            if (isFullscreen) {
                // Strategy 2 sets the window flag before the visibility flags, the reverse of
                // strategy 1.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * Enables display cutout mode on newer devices.
     */
    public static void applyCutoutMode(Activity activity) {
        // layoutInDisplayCutoutMode exists only from Android P, so older devices are left
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            if (window == null)
                return;
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams params = window.getAttributes();
            // SHORT_EDGES lets the window extend into a cutout on the short edges of the screen.
            // The attribute object is changed in place.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * Enables display cutout mode on newer devices for a Dialog window.
     */
    public static void applyDialogCutoutMode(Dialog dialog) {
        // Same settings as applyCutoutMode, but for a dialog's window; a null window is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = dialog.getWindow();
            if (window == null)
                return;
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * Sets the status bar color on Lollipop and above.
     */
    @SuppressLint("NewApi")
    public static void applyStatusBarColor(Activity activity, String colorHex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();

            // The status bar colour only shows when the window draws system bar backgrounds and
            // the status bar is not translucent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            try {
                // Color.parseColor throws on a malformed string such as zzz and on null; either
                // case falls back to a fixed dark colour.
                window.setStatusBarColor(Color.parseColor(colorHex));
            } catch (Exception err1) {
                window.setStatusBarColor(Color.parseColor("#313a48"));
            }
        }
    }
}
