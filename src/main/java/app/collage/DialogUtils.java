package app.collage;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import prefs.PreferenceHelper;

/**
 * Dialog helpers shared by the app's dialogs: a safe dismiss and the window setup done after
 * setContentView.
 */
public final class DialogUtils {

    /**
     * Dismisses the dialog when it is showing. A null dialog, or one whose activity is already
     * gone, is left as it is.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
            // The window was already detached from its activity.
        }
    }

    /**
     * Gives the dialog window the same fullscreen state as the activities (pref KEY_FULLSCREEN,
     * see WindowUtils.applyFullscreen), so a dialog does not bring the status bar back.
     */
    public static void setupWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        boolean isFullscreen = PreferenceHelper.getPreferences(dialog.getContext()).getBoolean("KEY_FULLSCREEN",
                dialog.getContext().getResources().getBoolean(com.atsdev.funnyphotocollage.R.bool.fullscreen_default));
        if (isFullscreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
