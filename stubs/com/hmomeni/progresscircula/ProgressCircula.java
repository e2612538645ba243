// Stands in for ProgressCircula (com.hmomeni.progresscircula), which no registry here serves: an
// indeterminate circular spinner, tinted with pgc_rimColor when the layout sets it.
package com.hmomeni.progresscircula;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressCircula extends ProgressBar {
    public ProgressCircula(Context context) {
        this(context, null);
    }

    public ProgressCircula(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
        int id = attrs == null ? 0 : context.getResources().getIdentifier("pgc_rimColor", "attr", context.getPackageName());
        if (id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            if (a.hasValue(0)) {
                setIndeterminateTintList(ColorStateList.valueOf(a.getColor(0, 0)));
            }
            a.recycle();
        }
    }
}
