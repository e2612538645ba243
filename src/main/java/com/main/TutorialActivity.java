/*
 * Shows tutorial pages in a ViewFlipper, starting at the page given by the INDEX extra. The HIDERG
 * extra hides the radio-button tabs; otherwise checking a tab switches pages through
 * TabCheckListener.
 */
package com.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.atsdev.funnyphotocollage.R;

import app.collage.WindowUtils;
import app.collage2.TabCheckListener;

public class TutorialActivity extends Activity {
    public static final int DEFAULT_INDEX = 0;
    public int startIndex = 0;
    public boolean hideGroup = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        WindowUtils.applyStatusBarColor(this, "#3060b3");
        setContentView(R.layout.activity_tutorial);
        WindowUtils.applyCutoutMode(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, page 0 is shown and the tabs stay visible.
            startIndex = bundle.getInt("INDEX", 0);
            hideGroup = bundle.getBoolean("HIDERG", false);
        }

        ViewFlipper viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
        // ViewFlipper wraps an out-of-range index: a value past the last page shows page 0, and a
        // negative value shows the last page.
        viewFlipper.setDisplayedChild(startIndex);
        RadioGroup rdg = (RadioGroup) findViewById(R.id.radioGroup1);
        // Hidden tabs get no change listener.
        if (hideGroup) {
            rdg.setVisibility(View.GONE);
        } else {
            rdg.setOnCheckedChangeListener(new TabCheckListener(viewFlipper));
        }
    }

    public void onBackClick(View view) {
        finish();
    }
}
