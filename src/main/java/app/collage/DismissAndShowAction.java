package app.collage;

import android.app.Activity;

import app.collage.ui.SettingDialog;

/**
 * When the setting dialog closes, reopens the dialog flow through SettingsMenu.show with the same
 * flags and callback.
 */
public final class DismissAndShowAction implements SettingDialog.CloseCallback {
    public final SettingDialog dialog;
    public final Activity activity;
    public final boolean flag;
    public final boolean optionA;
    public final boolean optionB;
    public final SettingsMenu.Callback config;

    public DismissAndShowAction(Activity activity, SettingDialog dialog, SettingsMenu.Callback config, boolean flag, boolean optionA, boolean optionB) {
        this.dialog = dialog;
        this.activity = activity;
        this.flag = flag;
        this.optionA = optionA;
        this.optionB = optionB;
        this.config = config;
    }

    @Override
    public void onClose() {
        // Dismissed before SettingsMenu.show is called.
        dialog.dismiss();
        SettingsMenu.show(activity, flag, this.optionA, this.optionB, this.config);
    }
}
