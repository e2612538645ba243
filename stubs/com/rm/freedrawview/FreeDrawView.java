// Stands in for FreeDrawView (com.rm.freedrawview, RiccardoMoro FreeDrawView), which no registry here serves:
// finger drawing in the current paint colour and width, with undo, redo and clear. The view's own drawing
// (for example its drawing cache) is the picture.
package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FreeDrawView extends View {
    private final ArrayList<Stroke> paths = new ArrayList<>();
    private final ArrayList<Stroke> canceledPaths = new ArrayList<>();
    private Stroke current;
    private int paintColor = Color.BLACK;
    private float paintWidthPx;
    private float lastX;
    private float lastY;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to the View superclass, so XML paint attributes are ignored and every stroke
     * starts 4 dp wide in black until the setters run, unlike FreeDrawView, which reads its paint
     * colour and width from XML.
     */
    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintWidthPx = 4f * getResources().getDisplayMetrics().density;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidthDp(float dp) {
        paintWidthPx = dp * getResources().getDisplayMetrics().density;
    }

    /** Moves the last stroke to the redo list. */
    public void undoLast() {
        if (paths.size() > 0) {
            canceledPaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

    /** Brings back the last undone stroke. */
    public void redoLast() {
        if (canceledPaths.size() > 0) {
            paths.add(canceledPaths.remove(canceledPaths.size() - 1));
            invalidate();
        }
    }

    /** Removes every stroke; undone strokes stay available to redo. */
    public void clearDraw() {
        paths.clear();
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : paths) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new Stroke(paintColor, paintWidthPx);
                current.path.moveTo(x, y);
                // A lone tap still leaves a dot.
                current.path.lineTo(x + 0.1f, y + 0.1f);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    paths.add(current);
                    canceledPaths.clear();
                    current = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(width);
        }
    }
}
