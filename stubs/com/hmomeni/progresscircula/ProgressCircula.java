// Stands in for ProgressCircula (com.hmomeni.progresscircula), which no registry here serves: an
// indeterminate circular spinner.
package com.hmomeni.progresscircula;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressCircula extends ProgressBar {
    public ProgressCircula(Context context) {
        this(context, null);
    }

    public ProgressCircula(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
