// Stands in for FitButton (com.github.nikartm.button, io.github.nikartm:fit-button), which no registry here
// serves: a rounded button with an icon and a label. Only the setters the app calls and the fb_* attributes
// below are kept.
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

/**
 * Attributes (app namespace): fb_text, fb_textColor, fb_textSize, fb_textStyle (flags normal|bold|italic),
 * fb_textAllCaps, fb_icon, fb_iconColor, fb_iconWidth, fb_iconHeight, fb_iconPosition (enum left=0, top=1,
 * right=2, bottom=3), fb_iconMarginStart/End/Top/Bottom, fb_color (button colour), fb_cornerRadius,
 * fb_borderColor, fb_borderWidth, fb_shape (enum rectangle=0, oval=1, circle=2), fb_rippleColor.
 */
public class FitButton extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    private final GradientDrawable shape = new GradientDrawable();
    private int buttonColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;
    private float borderWidth;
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
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(GONE);
        iconView.setVisibility(GONE);

        TypedArray a = attr(context, attrs, "fb_text");
        if (a != null) { setText(a.getString(0)); a.recycle(); }
        a = attr(context, attrs, "fb_textColor");
        if (a != null) { setTextColor(a.getColor(0, Color.WHITE)); a.recycle(); }
        a = attr(context, attrs, "fb_textSize");
        if (a != null) { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, textView.getTextSize())); a.recycle(); }
        a = attr(context, attrs, "fb_textStyle");
        if (a != null) { textView.setTypeface(textView.getTypeface(), a.getInt(0, Typeface.NORMAL)); a.recycle(); }
        a = attr(context, attrs, "fb_textAllCaps");
        if (a != null) { textView.setAllCaps(a.getBoolean(0, false)); a.recycle(); }

        int iconWidth = LayoutParams.WRAP_CONTENT;
        int iconHeight = LayoutParams.WRAP_CONTENT;
        a = attr(context, attrs, "fb_iconWidth");
        if (a != null) { iconWidth = a.getDimensionPixelSize(0, iconWidth); a.recycle(); }
        a = attr(context, attrs, "fb_iconHeight");
        if (a != null) { iconHeight = a.getDimensionPixelSize(0, iconHeight); a.recycle(); }
        LayoutParams iconParams = new LayoutParams(iconWidth, iconHeight);
        iconParams.gravity = Gravity.CENTER;
        iconParams.setMargins(dimen(context, attrs, "fb_iconMarginStart"), dimen(context, attrs, "fb_iconMarginTop"),
                dimen(context, attrs, "fb_iconMarginEnd"), dimen(context, attrs, "fb_iconMarginBottom"));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;

        int position = 0;
        a = attr(context, attrs, "fb_iconPosition");
        if (a != null) { position = a.getInt(0, 0); a.recycle(); }
        setOrientation(position == 1 || position == 3 ? VERTICAL : HORIZONTAL);
        if (position >= 2) {
            addView(textView, textParams);
            addView(iconView, iconParams);
        } else {
            addView(iconView, iconParams);
            addView(textView, textParams);
        }
        a = attr(context, attrs, "fb_iconColor");
        if (a != null) { iconColor = a.getColor(0, 0); a.recycle(); }
        a = attr(context, attrs, "fb_icon");
        if (a != null) { setIcon(a.getDrawable(0)); a.recycle(); }

        a = attr(context, attrs, "fb_color");
        if (a != null) { buttonColor = a.getColor(0, buttonColor); a.recycle(); }
        a = attr(context, attrs, "fb_cornerRadius");
        if (a != null) { shape.setCornerRadius(a.getDimension(0, 0f)); a.recycle(); }
        a = attr(context, attrs, "fb_borderColor");
        if (a != null) { borderColor = a.getColor(0, borderColor); a.recycle(); }
        a = attr(context, attrs, "fb_borderWidth");
        if (a != null) { borderWidth = a.getDimension(0, 0f); a.recycle(); }
        a = attr(context, attrs, "fb_shape");
        if (a != null) { shape.setShape(a.getInt(0, 0) == 0 ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL); a.recycle(); }
        int rippleColor = 0x33FFFFFF;
        a = attr(context, attrs, "fb_rippleColor");
        if (a != null) { rippleColor = a.getColor(0, rippleColor); a.recycle(); }
        shape.setColor(buttonColor);
        shape.setStroke(Math.round(borderWidth), borderColor);
        setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null));
        setClickable(true);
    }

    /** The app attribute with this name, read from attrs; null when the app declares no such attribute. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    private static int dimen(Context context, AttributeSet attrs, String name) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) {
            return 0;
        }
        int value = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return value;
    }

    public FitButton setText(String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    public String getText() {
        return textView.getText().toString();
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
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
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

    /** Border width in pixels, drawn in fb_borderColor (white when none was given). */
    public FitButton setBorderWidth(float width) {
        borderWidth = width;
        shape.setStroke(Math.round(width), borderColor == Color.TRANSPARENT ? Color.WHITE : borderColor);
        invalidate();
        return this;
    }
}
