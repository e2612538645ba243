package com.priledor.pulldown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;



import app.collage.DialogUtils;

/**

 * Hosts a child that can be dragged straight down; releasing it past a threshold dismisses the
 * dialog held by the callback, otherwise it springs back to the top.
 */
public final class PullDownLayout extends FrameLayout {
    public final ViewDragHelper dragHelper;
    public PullDownCallback callback;
    public final int minFlingVelocity;

    public PullDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Sensitivity 0.125 makes the drag start only after eight times the platform slop (a slop
        // of 16 px becomes 128), so shorter moves stay with the child.
        this.dragHelper = ViewDragHelper.create(this, 0.125f, new DragCallback());

        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public final void setCallback(PullDownCallback callback) {
        this.callback = callback;
    }

    public interface PullDownCallback { void onDrag(float fraction); void onDismiss(); }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        // Multi-touch or a disabled layout is reported as not handled, so later events of that
        // gesture are not delivered here.
        if (event.getPointerCount() <= 1 && this.isEnabled()) {
            try {
                this.dragHelper.processTouchEvent(event);
            } catch (Exception e) {
                // Errors from the drag helper are ignored
            }
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception follows the same single-pointer and enabled rule as onTouchEvent.
        return ev.getPointerCount() <= 1 && this.isEnabled() ? this.dragHelper.shouldInterceptTouchEvent(ev) : false;
    }

    @Override
    public final void computeScroll() {
        // continueSettling stays true while the settle animation runs, so each frame schedules the
        // next one until the child stops.
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    public final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public final boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured, with any pointer.
            return true;
        }

        @Override
        public final void onViewCaptured(View capturedChild, int activePointerId) {
            PullDownCallback callback = PullDownLayout.this.callback;
        }

        @Override
        public final int clampViewPositionVertical(View child, int top, int dy) {
            // Top is clamped at 0, so the child can move down but never above its resting place.
            return Math.max(0, top);
        }

        @Override
        public final int clampViewPositionHorizontal(View child, int left, int dx) {

            // Horizontal position is pinned to 0; only vertical drags move the child.
            return 0;
        }

        @Override
        public final int getViewHorizontalDragRange(View child) {
            return 0;
        }

        @Override
        public final int getViewVerticalDragRange(View child) {
            return PullDownLayout.this.getHeight();
        }

        @Override
        public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            // Without a callback the child still moves, but the dim is left unchanged.
            if (PullDownLayout.this.callback != null) {
                // Dim falls twice as fast as the drag: top at a quarter of the height gives 1 -
                // 0.25 * 2 = 0.5, and at half the height gives 0.
                float fraction = (float)top / (float)PullDownLayout.this.getHeight();
                PullDownLayout.this.callback.onDrag(fraction);

            }
        }

        @Override
        public final void onViewReleased(View releasedChild, float xvel, float yvel) {
            int minVelocity = PullDownLayout.this.minFlingVelocity;
            int height = PullDownLayout.this.getHeight();
            // A fast downward release only needs to pass a sixth of the height, a slow one a
            // third: with height 1200 that is 200 px versus 400 px.
            int dismissTop = yvel > (float)minVelocity ? height / 6 : height / 3;
            if (releasedChild.getTop() > dismissTop) {
                PullDownCallback callback = PullDownLayout.this.callback;
                if (callback != null) {
                    callback.onDismiss();
                }
            } else {
                PullDownCallback callback = PullDownLayout.this.callback;
                // Springs back to the top; invalidate starts the computeScroll loop that drives
                // the animation.
                PullDownLayout.this.dragHelper.settleCapturedViewAt(0, 0);
                PullDownLayout.this.invalidate();
            }
        }


    }
}
