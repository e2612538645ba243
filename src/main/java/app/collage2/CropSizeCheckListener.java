/*
 * Keeps one row of size toggles in Crop_Activity selected at a time and applies that row's fixed
 * width:height crop ratio. Checking this row's first ToggleButton copies the state to child 1. It
 * unchecks both toggles of every other row and enables only their child 0. It then disables this
 * row's toggles and sets the ratio on activity.cropImageView.
 */
package app.collage2;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.isseiaoki.simplecropview.CropImageView;
import com.main.Crop_Activity;

public final class CropSizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Crop_Activity activity;
    public final RelativeLayout layout;
    public final int layoutId;
    public final int width;
    public final int height;

    public CropSizeCheckListener(Crop_Activity _activity, RelativeLayout _layout, int _layoutId, int _width, int _height) {
        activity = _activity;
        layout = _layout;
        layoutId = _layoutId;
        width = _width;
        height = _height;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((ToggleButton) layout.getChildAt(1)).setChecked(isChecked);
        // Unchecking only copies the state to child 1, and the crop settings stay as they were.
        if (isChecked) {
            for (RelativeLayout r : activity.layouts) {
                // Rows are matched by view id, so each row in activity.layouts needs its own id. A
                // row sharing layoutId would be skipped and keep its old state.
                if (r.getId() != layoutId) {
                    ((ToggleButton) r.getChildAt(0)).setChecked(false);
                    ((ToggleButton) r.getChildAt(1)).setChecked(false);
                    r.getChildAt(0).setEnabled(true);
                    r.getChildAt(1).setEnabled(false);
                }
            }

            // The selected row's toggles are disabled so it can't be unchecked directly. They are
            // enabled again only by another row's reset loop.
            layout.getChildAt(0).setEnabled(false);
            layout.getChildAt(1).setEnabled(false);

            CropImageView cropView = activity.cropImageView;
            // A zero width or height leaves the crop settings untouched, though the toggles still
            // update. For example, width 3 and height 4 gives CUSTOM with ratio 3:4.
            if (width != 0 && height != 0) {
                // 200 is the animation duration for the ratio change.
                cropView.setCustomRatio(width, height, 200);
            }

        }
    }
}
