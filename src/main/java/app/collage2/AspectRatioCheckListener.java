/*
 * Keeps one row of crop-mode toggles in Crop_Activity selected at a time and applies that row's
 * crop mode. Each RelativeLayout row holds two ToggleButtons, at children 0 and 1. Checking this
 * row's first toggle copies the state to its second toggle. It also clears and resets every other
 * row, disables both of this row's toggles, and then sets the mode on activity.cropImageView.
 */
package app.collage2;

import android.widget.CompoundButton;

import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.isseiaoki.simplecropview.CropImageView;
import com.main.Crop_Activity;

public final class AspectRatioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Crop_Activity activity;
    public final RelativeLayout layout;
    public final int layoutId;
    public final CropImageView.CropMode ratio;

    public AspectRatioCheckListener(Crop_Activity _activity, RelativeLayout _layout, int _layoutId, CropImageView.CropMode _ratio) {
        activity = _activity;
        layout = _layout;
        layoutId = _layoutId;
        ratio = _ratio;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        ((ToggleButton) layout.getChildAt(1)).setChecked(isChecked);
        // Unchecking only copies the state to child 1. No other row and no crop setting changes.
        if (isChecked) {
            for (RelativeLayout r : activity.layouts) {
                // Rows are told apart by view id, so any row that shares layoutId is skipped here
                // along with this one.
                if (r.getId() != layoutId) {
                    ((ToggleButton) r.getChildAt(0)).setChecked(false);
                    ((ToggleButton) r.getChildAt(1)).setChecked(false);
                    r.getChildAt(0).setEnabled(true);
                    r.getChildAt(1).setEnabled(false);
                }
            }

            // Both toggles of the chosen row are disabled, so the row can't be unchecked by
            // tapping it again. The row becomes usable again only when another row's listener runs
            // the reset loop.
            layout.getChildAt(0).setEnabled(false);
            layout.getChildAt(1).setEnabled(false);

            if (ratio == CropImageView.CropMode.CUSTOM) {
                // CUSTOM uses a 1:1 ratio, applied with the view's own animation duration.
                activity.cropImageView.setCustomRatio(1, 1);
            } else {
                // 200 is passed as the animation duration of the mode change.
                activity.cropImageView.setCropMode(ratio, 200);
            }
        }
    }
}
