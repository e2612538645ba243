package app.collage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;

import app.collage.ui.SettingDialog;
import app.collage.ui.ShareClickListener;
import app.collage.ui.ToolbarClickListener;
import app.settings.StoragePaths;
import app.ui.MenuClickListener;
import app.ui.PressActionListener2;
import config.AppConfig;

/**
 * Builds the settings sheet (SettingDialog) and its rows.
 */
public final class SettingsMenu {

    /** The host of the sheet: told when it closes, and refreshed after a purchase. */
    public interface Callback extends SettingDialog.ActionCallback {
        void refresh();
    }

    /**
     * Shows the sheet: the switches, the purchase row when purchaseRow is set and something is
     * left to buy, then share, rate, what's new and more apps. The first and third flags are only
     * handed on to the actions that reopen the sheet; no row depends on them.
     */
    public static void show(Activity activity, boolean first, boolean purchaseRow, boolean third, Callback callback) {
        SettingDialog dialog = new SettingDialog(activity, callback);
        // show() runs onCreate, which sets container and prefs for the rows.
        dialog.show();
        dialog.addToggle("KEY_FULLSCREEN", activity.getResources().getBoolean(R.bool.fullscreen_default), "Full screen",
                enabled -> WindowUtils.applyFullscreen(activity));
        dialog.addToggle("KEY_HIDE_DIALOGSTICKER_AFTERSELECTED", StoragePaths.canCrop, "Close the sticker list after a pick",
                enabled -> StoragePaths.canCrop = enabled);
        dialog.addToggle("KEY_AUTO_ADDTEXT_TO_TEXTLIST", StoragePaths.canSave, "Keep applied texts in Recent texts",
                enabled -> StoragePaths.canSave = enabled);
        dialog.addToggle("KEY_SHOWFRAMES_START", true, "Open the frames at start", enabled -> {
        });
        dialog.addDivider();
        if (purchaseRow && !(AppConfig.adsRemoved && AppConfig.allUnlocked)) {
            dialog.addButtonRow(activity.getString(R.string.RemoveAds), activity.getString(R.string.RemoveAdsDetail),
                    new DialogShowAction(activity, dialog, callback, first, purchaseRow, third));
            dialog.addDivider();
        }
        addLinkRow(dialog, R.string.Share, new ShareClickListener(5, dialog));
        addLinkRow(dialog, R.string.Review, new ToolbarClickListener(7, dialog));
        addLinkRow(dialog, R.string.WhatsNew, new MenuClickListener(7, dialog));
        addLinkRow(dialog, R.string.MoreApp, new PressActionListener2(4, dialog));
    }

    /** A row with only a title, whose tap runs listener. */
    private static void addLinkRow(SettingDialog dialog, int titleRes, View.OnClickListener listener) {
        View row = dialog.activity.getLayoutInflater().inflate(R.layout.layer_setting_button, dialog.container, false);
        ((TextView) row.findViewById(R.id.tvwTitle)).setText(titleRes);
        row.findViewById(R.id.tvwContent).setVisibility(View.GONE);
        row.findViewById(R.id.button).setOnClickListener(listener);
        dialog.container.addView(row);
    }
}
