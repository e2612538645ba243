package app.collage;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;

import app.collage.ui.ListSelectDialog;
import app.collage.ui.MultiActionClickListener2;
import app.collage.ui.SelectPhotoClickListener;
import app.collage.ui.SettingDialog;
import app.collage.ui.ShareClickListener;
import app.collage.ui.ToolbarClickListener;
import app.collage3.ThemeOption;
import app.settings.StoragePaths;
import app.ui.MenuClickListener;
import app.ui.PressActionListener2;
import config.AppConfig;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Builds the settings sheet (SettingDialog) and its rows.
 */
public final class SettingsMenu {

    /** The languages the sheet offers (KEY_LANGUAGE, which MainActivity applies at start), and their badges. */
    private static final String[] LANGUAGES = {"en", "pt"};
    private static final int[] BADGES = {R.drawable.lang_en, R.drawable.lang_pt};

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
        dialog.addToggle("KEY_FULLSCREEN", activity.getResources().getBoolean(R.bool.fullscreen_default),
                activity.getString(R.string.SettingFullscreen),
                enabled -> WindowUtils.applyFullscreen(activity));
        dialog.addToggle("KEY_HIDE_DIALOGSTICKER_AFTERSELECTED", StoragePaths.canCrop,
                activity.getString(R.string.SettingCloseStickerList),
                enabled -> StoragePaths.canCrop = enabled);
        dialog.addToggle("KEY_AUTO_ADDTEXT_TO_TEXTLIST", StoragePaths.canSave,
                activity.getString(R.string.SettingKeepTexts),
                enabled -> StoragePaths.canSave = enabled);
        dialog.addToggle("KEY_SHOWFRAMES_START", true, activity.getString(R.string.SettingFramesAtStart), enabled -> {
        });
        dialog.addDivider();
        addLanguageRow(dialog, new DismissAndShowAction(activity, dialog, callback, first, purchaseRow, third));
        addPhotoMethodRow(dialog);
        addValueRow(dialog, R.string.SaveFolder, StoragePaths.getStorePicturesPath(activity))
                .setOnClickListener(new MultiActionClickListener2(6, activity));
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

    /**
     * The language badges: a tap saves that language (LanguageChangeListener) and opens the sheet
     * again in it.
     */
    private static void addLanguageRow(SettingDialog dialog, DismissAndShowAction reopen) {
        LinearLayout row = new LinearLayout(dialog.activity);
        int size = (int) (40 * dialog.activity.getResources().getDisplayMetrics().density);
        TextView title = new TextView(dialog.activity);
        title.setText(R.string.Language);
        title.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(title, new LinearLayout.LayoutParams(0, size, 1f));
        for (int i = 0; i < LANGUAGES.length; i++) {
            String code = LANGUAGES[i];
            ImageView flag = new ImageView(dialog.activity);
            flag.setId(View.generateViewId());
            flag.setImageResource(BADGES[i]);
            flag.setContentDescription(new Locale(code).getDisplayLanguage(new Locale(code)));
            row.addView(flag, new LinearLayout.LayoutParams(size * 2, size));
            dialog.bindImageClick(row, flag.getId(), code, reopen);
        }
        dialog.container.addView(row);
    }

    /**
     * How a photo is taken in for a frame (KEY_METHOD_SELECTPHOTO, read by MainActivity.pickPhoto):
     * 170 opens the frame editor at once, 190 crops the photo first.
     */
    private static void addPhotoMethodRow(SettingDialog dialog) {
        ArrayList<ThemeOption> methods = new ArrayList<>();
        methods.add(new ThemeOption("170", dialog.activity.getString(R.string.StraightIntoFrame)));
        methods.add(new ThemeOption("190", dialog.activity.getString(R.string.CropPhotoFirst)));
        String current = String.valueOf(dialog.prefs.readInt("KEY_METHOD_SELECTPHOTO", 170));
        for (ThemeOption method : methods) {
            method.selected = method.key.equals(current);
        }
        View button = addValueRow(dialog, R.string.PhotoSelection, ListSelectDialog.getSelectedName(methods));
        TextView label = ((View) button.getParent()).findViewById(R.id.tvwContent);
        button.setOnClickListener(new SelectPhotoClickListener(dialog, 0,
                dialog.activity.getString(R.string.PhotoSelection), methods, label,
                new PhotoMethodCallback(dialog, methods, label)));
    }

    /** A row with a title and its current value; returns the row's button, for the caller's listener. */
    private static View addValueRow(SettingDialog dialog, int titleRes, String value) {
        View row = dialog.activity.getLayoutInflater().inflate(R.layout.layer_setting_button, dialog.container, false);
        ((TextView) row.findViewById(R.id.tvwTitle)).setText(titleRes);
        ((TextView) row.findViewById(R.id.tvwContent)).setText(value);
        dialog.container.addView(row);
        return row.findViewById(R.id.button);
    }

    /** Keeps the photo method chosen in the list (ListSelectDialog) and shows it on the row. */
    public static final class PhotoMethodCallback implements SettingDialog.ActionCallback {
        public final SettingDialog dialog;
        public final ArrayList<ThemeOption> methods;
        public final TextView label;

        public PhotoMethodCallback(SettingDialog dialog, ArrayList<ThemeOption> methods, TextView label) {
            this.dialog = dialog;
            this.methods = methods;
            this.label = label;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onAccept() {
            for (ThemeOption method : methods) {
                if (method.selected) {
                    dialog.prefs.writeInt("KEY_METHOD_SELECTPHOTO", Integer.parseInt(method.key));
                }
            }
            label.setText(ListSelectDialog.getSelectedName(methods));
        }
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
