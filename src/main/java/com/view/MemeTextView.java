/*
 * A TextView that draws its text in up to three passes: the normal pass, then (when the foreground
 * is a bitmap) a pass into an offscreen bitmap where the foreground is painted only over text
 * pixels, and (when a stroke color and positive width are set) a stroke pass on the shared paint.
 * The constructor reads styled attributes into the public fields that onDraw uses. While onDraw
 * runs, the drawing flag turns invalidate, postInvalidate and requestLayout into no-ops and
 * freezes the compound padding getters. This is needed because onDraw changes the text color,
 * shadow and compound drawables and then restores them. Offscreen canvas and bitmap pairs are
 * cached by view size.
 */
package com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatTextView;

import com.atsdev.funnyphotocollage.R;

import java.util.WeakHashMap;

import app.text.GradientColorUtil;

public class MemeTextView extends AppCompatTextView {

    /**
     * True only between the start and end of onDraw. The invalidation overrides and padding
     * getters read it.
     */
    public boolean drawing = false;
    /**
     * Boxed, so null means no stroke. onDraw strokes only when this is non-null and strokeWidth is
     * above zero.
     */
    public Integer strokeColor;
    public float strokeWidth;

    public Paint.Join strokeJoin;
    public float strokeMiter;
    public int type = 3;
    public Drawable foregroundDrawable;
    /**
     * Taken from fontCache, or created on a cache miss, at each onDraw with a bitmap foreground.
     */
    public Canvas offscreenCanvas;
    public Bitmap offscreenBitmap;

    public int[] gradientArray;
    public String fontFilename;
    /**
     * Snapshot in the order left, right, top, bottom. The padding getters return it while drawing
     * is true.
     */
    public int[] compoundPadding;
    public int layoutGravity = 2;
    public int fontStyle = 0;
    /**
     * Keyed by "widthxheight". Keys are fresh strings held weakly, so entries can be dropped after
     * garbage collection, and the next draw then allocates a new bitmap.
     */
    public WeakHashMap<String, Pair<Canvas, Bitmap>> fontCache;

    public MemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (fontCache == null) {
            fontCache = new WeakHashMap<String, Pair<Canvas, Bitmap>>();
        }

        if (attrs != null) {
            // Attributes are read by styleable index: 0 background, 1 font file, 2 foreground, 3
            // and 4 gradient colors, 5 shadow, 6 to 9 stroke color, join, miter and width.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MemeTextView);
            fontFilename = a.getString(1);
            if (fontFilename != null) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), String.format("fonts/%s", fontFilename));
                setTypeface(tf);
            }
            int g1, g2;
            // The -10 default marks a missing color. The gradient is applied only when both colors
            // are given, so a single gradient color is ignored.
            g1 = a.getColor(3, -10);
            g2 = a.getColor(4, -10);
            if (g1 != -10 && g2 != -10) {
                int[] gradientArray = new int[2];
                gradientArray[0] = g1;
                gradientArray[1] = g2;
                setGradientArray(gradientArray);
            }

            boolean isShadow = a.getBoolean(5, false);
            setShadow(isShadow);

            if (a.hasValue(2)) {
                Drawable foregroundDrawable = a.getDrawable(2);
                // A color resource or a null drawable becomes the plain text color, with black as
                // the default. Any other drawable is stored, but onDraw uses it only if it is a
                // BitmapDrawable.
                if (foregroundDrawable != null && !(foregroundDrawable instanceof ColorDrawable)) {
                    this.setForegroundDrawable(foregroundDrawable);
                } else {
                    setTextColor(a.getColor(2, 0xff000000));
                }
            }

            if (a.hasValue(0)) {

                Drawable backgroundDrawable = a.getDrawable(0);
                if (backgroundDrawable != null) {
                    this.setBackgroundDrawable(backgroundDrawable);
                } else {
                    setBackgroundColor(a.getColor(0, 0xff000000));
                }
            }

            // Stroke settings are read only when a stroke color is present. Width defaults to 0,
            // which keeps the stroke off, and miter defaults to 10.
            if (a.hasValue(6)) {
                float sw = a.getDimensionPixelSize(9, 0);
                int sc = a.getColor(6, 0xff000000);
                float strokeMiter = a.getDimensionPixelSize(8, 10);
                Paint.Join strokeJoin = null;
                // Enum values 0, 1 and 2 map to miter, bevel and round. Any other value leaves the
                // join null.
                switch (a.getInt(7, 0)) {
                    case 0:
                        strokeJoin = Paint.Join.MITER;
                        break;
                    case 1:
                        strokeJoin = Paint.Join.BEVEL;
                        break;
                    case 2:
                        strokeJoin = Paint.Join.ROUND;
                        break;
                }
                this.strokeWidth = sw;
                this.strokeColor = sc;
                this.strokeJoin = strokeJoin;
                this.strokeMiter = strokeMiter;
            }

        }
    }

    /**
     * Builds the same asset path the constructor loads. With no font attribute it yields
     * "fonts/null".
     */
    public String getFullFont() {
        return "fonts/" + fontFilename;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taken before drawing is set, so these calls still reach the superclass values.
        compoundPadding = new int[]{getCompoundPaddingLeft(), getCompoundPaddingRight(), getCompoundPaddingTop(), getCompoundPaddingBottom()};
        // We set drawing flag to true to avoid extra invalidates()
        drawing = true;

        // We need to temporarily remove the compound drawables ...
        Drawable background = getBackground();
        // The first super.onDraw has already drawn the full view. The state is saved and compound
        // drawables and shadow are stripped, so the later passes draw bare text at the same
        // positions.
        Drawable[] compounds = getCompoundDrawables();
        int color = getCurrentTextColor();
        float shadowRadius = getShadowRadius();
        float shadowDx = getShadowDx();
        float shadowDy = getShadowDy();
        int shadowColor = getShadowColor();
        setCompoundDrawables(null, null, null, null);
        // ... and shadow layer
        setShadowLayer(0, 0, 0, 0);
        // ... to get text color only
        setTextColor(color);

        Drawable foreground = this.foregroundDrawable;
        // Only a BitmapDrawable can be masked this way. Other foregrounds are skipped.
        if (foreground != null && (foreground instanceof BitmapDrawable)) {
            // For example, a 300 by 120 view uses key "300x120" and shares its bitmap with any
            // other view of that size.
            String key = String.format("%dx%d", this.getWidth(), this.getHeight());
            Pair<Canvas, Bitmap> val = fontCache.get(key);
            if (val != null) {
                offscreenCanvas = val.first;
                offscreenBitmap = val.second;
            } else {
                offscreenCanvas = new Canvas();
                // Bitmap.createBitmap rejects a zero width or height, so this branch needs a
                // laid-out, non-empty view.
                offscreenBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
                offscreenCanvas.setBitmap(offscreenBitmap);
                fontCache.put(key, new Pair<Canvas, Bitmap>(offscreenCanvas, offscreenBitmap));
            }

            // Renders only the text into the transparent offscreen bitmap, giving the mask.
            super.onDraw(offscreenCanvas);

            // Apply the mask and content.
            ((BitmapDrawable) foreground).getPaint().setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            // With SRC_ATOP, the foreground keeps the alpha of what is already in the bitmap, so
            // it appears only where text pixels exist.
            foreground.setBounds(canvas.getClipBounds());
            foreground.draw(offscreenCanvas);

            // Draw the masked 'content' to the visible canvas.
            canvas.drawBitmap(offscreenBitmap, 0, 0, null);

            // Clear the bitmap we made for the next onDraw() pass.
            offscreenCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        // Draw text stroke
        if (strokeColor != null && strokeWidth > 0) {
            // This is the TextView's own paint, so the stroke settings would leak into later draws
            // unless the style is reset to FILL afterwards.
            Paint strokePaint = getPaint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(strokeJoin);
            strokePaint.setStrokeMiter(strokeMiter);
            // Suppressed invalidation stops this color change from scheduling another draw.
            setTextColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            super.onDraw(canvas); // Direct superclass call draws the stroked text
            strokePaint.setStyle(Paint.Style.FILL);
            setTextColor(color);
        }

        // Restores everything saved above. The padding getters keep the layout stable until
        // drawing is cleared.
        setCompoundDrawablesWithIntrinsicBounds(compounds[0], compounds[1], compounds[2], compounds[3]);
        setBackgroundDrawable(background);
        setTextColor(color);
        setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        // We're done, reset the flag
        drawing = false;
    }

    /**
     * On: radius 10, offset 5 right and 10 down, dark gray. Off: radius 0, which removes the
     * shadow layer.
     */
    public void setShadow(boolean shadow) {
        if (shadow)
            setShadowLayer(10.0F, 5.0F, 10.0F, Color.DKGRAY);
        else
            setShadowLayer(0.0F, 0.0F, 0.0F, Color.DKGRAY);
    }

    /**
     * While drawing, returns the snapshot so that removing the compound drawables does not shift
     * the text between passes.
     */
    @Override
    public int getCompoundPaddingBottom() {
        return drawing ? compoundPadding[3] :
                super.getCompoundPaddingBottom();
    }

    @Override
    public int getCompoundPaddingLeft() {
        return drawing ? compoundPadding[0] :
                super.getCompoundPaddingLeft();
    }

    @Override
    public int getCompoundPaddingRight() {
        return drawing ? compoundPadding[1] :
                super.getCompoundPaddingRight();
    }

    @Override
    public int getCompoundPaddingTop() {
        return drawing ? compoundPadding[2] :
                super.getCompoundPaddingTop();
    }

    @Override
    public final void invalidate() {
        if (!drawing)
            super.invalidate();
    }

    @Override
    public final void invalidate(int l, int t, int r, int b) {
        if (!drawing)
            super.invalidate(l, t, r, b);

    }

    @Override
    public final void invalidate(Rect dirty) {
        if (!drawing)
            super.invalidate(dirty);
    }

    @Override
    public final void postInvalidate() {
        if (!drawing)
            super.postInvalidate();
    }

    @Override
    public final void postInvalidate(int left, int top, int right, int bottom) {
        if (!drawing)
            super.postInvalidate(left, top, right, bottom);
    }

    @Override
    public final void requestLayout() {
        if (!drawing)
            super.requestLayout();

    }

    /**
     * Also resets color to black, join to miter and miter to 10. A width of zero or less turns the
     * stroke off.
     */
    public void setStroke(float f) {
        int col;
        Paint.Join join;
        float miter;

        col = Color.BLACK;
        join = Paint.Join.MITER;
        miter = 10;

        this.strokeWidth = f;
        this.strokeColor = col;
        this.strokeJoin = join;
        this.strokeMiter = miter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setForegroundDrawable(Drawable d) {
        this.foregroundDrawable = d;
    }


    /**
     * Changes the width only. Without a stroke color, onDraw still draws no stroke.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getType() {
        return type;
    }

    public String getFontfilename() {
        return fontFilename;
    }

    public int getLayouGravity() {
        return layoutGravity;
    }

    public void setLayouGravity(int layoutGravity) {
        this.layoutGravity = layoutGravity;
    }

    public int getTyptFont() {
        return fontStyle;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setUpcase(boolean b) {
    }

    public void setTyptFont(int typedstyle) {
        this.fontStyle = typedstyle;
    }

    /**
     * Null is stored without calling GradientColorUtil.
     */
    public void setGradientArray(int[] gradient) {
        this.gradientArray = gradient;
        if (gradient != null) {
            GradientColorUtil.applyGradient(this, gradient);
        }
    }

    public int[] getGradientArray() {
        return gradientArray;
    }
}
