/*
 * Handles taps in PelriFenActivity's tool list, finishes loading the app list in AppActivity, and
 * passes colour-bar picks from ColorPickerDialog to its colour listener. Tool taps branch on the
 * tapped CollageFrame's count. Fixed codes start the rating flow, the app list or the multi-photo
 * picker. The remaining codes open the tool's dialog when it is usable, or a paid or reward dialog
 * when it is locked.
 */
package app.collage.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.main.AppActivity;

import it.sephiroth.android.library.widget.AdapterView;

import app.config.AdsLoader;
import app.pelrifen.ApplyCompleteCallback;
import app.pelrifen.PelriFenActivity;
import app.pelrifen.FilterDialogCallback;
import media.MediaScanner;
import app.collage3.CollageFrame;
import app.settings.StoragePaths;
import app.collage.SuggestionHelper;

/**
 * Shared callback object. Each method casts target to its own type: PelriFenActivity for
 * onItemClick, AppActivity for onAdsLoaded, ColorPickerDialog for onColorChangeListener. Any other
 * target throws ClassCastException.
 */
public final class ItemActionHandler implements ColorSeekBar.OnColorChangeListener, AdsLoader.OnAdsLoadedListener,
        AdapterView.OnItemClickListener {
    public final Object target;

    public ItemActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PelriFenActivity activity = (PelriFenActivity) this.target;
        CollageFrame item = (CollageFrame) activity.toolItems.get(position);
        // Count 6 goes to the item's long-click listener, and count 9 does nothing.
        switch (item.count) {
            case 3:
                AdsLoader.rateApp(activity.host);
                return;
            case 4:
                activity.startActivity(new Intent(activity.host, AppActivity.class));
                return;
            case 5:
                StoragePaths.pickerMode = 2;
                SuggestionHelper.openMultiPhotoPicker(activity, 1011);
                return;
            case 6:
                item.listener.onFrameLongClick(view, item);
                return;
            case 9:
                return;
            default:
                // Count 8 always opens, like any enabled item. A locked item whose prefKey
                // MediaScanner knows gets the paid setup dialog, and any other locked item gets
                // the reward dialog.
                if (item.count == 8 || item.enabled) {
                    activity.showFunctionDialog(item);
                    return;
                } else if (MediaScanner.hasKey(item.prefKey)) {
                    PaidSetupDialog dialog = new PaidSetupDialog(activity.host, item.items, new ApplyCompleteCallback(activity, item));
                    dialog.show();
                    // bindTrialButton runs after show, when the dialog's views exist.
                    dialog.bindTrialButton(item.prefKey);
                    return;
                } else {
                    // One RewardDialog is kept on the activity and reused. Its listener is
                    // replaced on each tap so the callback acts on the item just tapped, and the
                    // items are set after show.
                    if (activity.zoomHelper == null) {
                        activity.zoomHelper = new RewardDialog(activity.host);
                    }
                    RewardDialog rd = activity.zoomHelper;
                    rd.listener = new FilterDialogCallback(activity, item);
                    rd.show();
                    activity.zoomHelper.updateItems(item.items);
                    return;
                }
        }
    }

    @Override
    public final void onAdsLoaded() {
        AppActivity activity = (AppActivity) this.target;
        activity.loadApps();
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * A colour picked on the colour bar, handled like a preset colour button (ClickHandler case 1):
     * it becomes the selected colour and goes to the listener, with the alpha bar's value if enabled.
     */
    @Override
    public final void onColorChangeListener(int color) {
        ColorPickerDialog dialog = (ColorPickerDialog) this.target;
        dialog.selectedColor = color;
        if (dialog.colorListener != null) {
            // With alpha enabled, the alpha bar's progress becomes the alpha byte, e.g. 0xFF112233
            // with progress 128 becomes 0x80112233; selectedColor keeps the colour without that
            // change.
            dialog.colorListener.onColorPicked(dialog.alphaEnabled
                    ? ColorUtils.setAlphaComponent(color, dialog.alphaSeekBar.getProgress()) : color);
        }
    }
}
