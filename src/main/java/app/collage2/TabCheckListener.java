/*
 * Changes the ViewFlipper page when the checked button of a RadioGroup changes.
 */
package app.collage2;

import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.atsdev.funnyphotocollage.R;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ViewFlipper flipper;

    public TabCheckListener(ViewFlipper viewFlipper) {
        this.flipper = viewFlipper;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ViewFlipper viewFlipper = this.flipper;
        // Any checked id other than radio0 selects child 1. That includes -1, which RadioGroup
        // reports when the check is cleared.
        int childIndex = checkedId == R.id.radio0 ? 0 : 1;
        viewFlipper.setDisplayedChild(childIndex);
    }
}
