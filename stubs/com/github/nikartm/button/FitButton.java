// Stands in for FitButton (com.github.nikartm.button, io.github.nikartm:fit-button), which no registry here
// serves: a button with an icon and a label on a rounded, bordered background. Only the setters the app
// calls and the main fb_* attributes (R.styleable.FitButton) are kept.
package com.github.nikartm.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;

/**
 * Attributes read: fb_text, fb_textColor, fb_textSize, fb_textStyle, fb_textAllCaps, fb_icon, fb_iconColor,
 * fb_iconWidth, fb_iconHeight, fb_iconPosition, fb_iconMarginStart/End/Top/Bottom, fb_backgroundColor,
 * fb_cornerRadius, fb_borderColor, fb_borderWidth, fb_shape, fb_rippleColor, fb_enableRipple, android:enabled.
 */
public class FitButton extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    private final GradientDrawable shape = new GradientDrawable();
    private int buttonColor;
    private int borderColor;
    private int iconColor;

    public FitButton(Context context) {
        this(context, null);
    }

    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FitButton);
        int position = a.getInt(R.styleable.FitButton_fb_iconPosition, 0);
        setOrientation(position == 1 || position == 3 ? VERTICAL : HORIZONTAL);
        LayoutParams iconParams = new LayoutParams(
                a.getDimensionPixelSize(R.styleable.FitButton_fb_iconWidth, LayoutParams.WRAP_CONTENT),
                a.getDimensionPixelSize(R.styleable.FitButton_fb_iconHeight, LayoutParams.WRAP_CONTENT));
        iconParams.gravity = Gravity.CENTER;
        iconParams.setMargins(a.getDimensionPixelSize(R.styleable.FitButton_fb_iconMarginStart, 0),
                a.getDimensionPixelSize(R.styleable.FitButton_fb_iconMarginTop, 0),
                a.getDimensionPixelSize(R.styleable.FitButton_fb_iconMarginEnd, 0),
                a.getDimensionPixelSize(R.styleable.FitButton_fb_iconMarginBottom, 0));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        // Icon left or top comes first, right or bottom after the label.
        if (position >= 2) {
            addView(textView, textParams);
            addView(iconView, iconParams);
        } else {
            addView(iconView, iconParams);
            addView(textView, textParams);
        }

        setText(a.getString(R.styleable.FitButton_fb_text));
        if (a.hasValue(R.styleable.FitButton_fb_textColor)) {
            textView.setTextColor(a.getColor(R.styleable.FitButton_fb_textColor, Color.WHITE));
        }
        if (a.hasValue(R.styleable.FitButton_fb_textSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.FitButton_fb_textSize, 0f));
        }
        textView.setTypeface(textView.getTypeface(), a.getInt(R.styleable.FitButton_fb_textStyle, Typeface.NORMAL));
        textView.setAllCaps(a.getBoolean(R.styleable.FitButton_fb_textAllCaps, false));
        iconColor = a.getColor(R.styleable.FitButton_fb_iconColor, 0);
        setIcon(a.getDrawable(R.styleable.FitButton_fb_icon));

        buttonColor = a.getColor(R.styleable.FitButton_fb_backgroundColor, Color.TRANSPARENT);
        borderColor = a.getColor(R.styleable.FitButton_fb_borderColor, Color.TRANSPARENT);
        shape.setColor(buttonColor);
        shape.setStroke(a.getDimensionPixelSize(R.styleable.FitButton_fb_borderWidth, 0), borderColor);
        shape.setCornerRadius(a.getDimension(R.styleable.FitButton_fb_cornerRadius, 0f));
        shape.setShape(a.getInt(R.styleable.FitButton_fb_shape, 0) == 0 ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
        if (a.getBoolean(R.styleable.FitButton_fb_enableRipple, true)) {
            int rippleColor = a.getColor(R.styleable.FitButton_fb_rippleColor, 0x40FFFFFF);
            setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null));
        } else {
            setBackground(shape);
        }
        setEnabled(a.getBoolean(R.styleable.FitButton_android_enabled, true));
        a.recycle();
        setClickable(true);
    }

    public FitButton setText(String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    public FitButton setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public FitButton setIcon(Drawable icon) {
        if (icon != null) {
            icon = icon.mutate();
            if (iconColor != 0) {
                icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            }
        }
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        return this;
    }

    public FitButton setIconColor(int color) {
        iconColor = color;
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            iconView.invalidate();
        }
        return this;
    }

    public FitButton setButtonColor(int color) {
        buttonColor = color;
        shape.setColor(color);
        invalidate();
        return this;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    /** Border width in pixels, in fb_borderColor (white when the layout gives none). */
    public FitButton setBorderWidth(float width) {
        shape.setStroke(Math.round(width), borderColor == Color.TRANSPARENT ? Color.WHITE : borderColor);
        invalidate();
        return this;
    }
}
