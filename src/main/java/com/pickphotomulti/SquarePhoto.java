/*
 * A square ImageView: it measures as usual, then takes its measured width for both sides.
 */
package com.pickphotomulti;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Grid cell image (item_dialogframes) whose height always equals its width.
 */
public class SquarePhoto extends ImageView {
    public SquarePhoto(Context context) {
        super(context);
    }

    public SquarePhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first, since it sets the measured width that both sides then
        // take.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
