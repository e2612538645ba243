package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves an attached view with one finger and scales and turns it with two, through the view's
 * translation, scale and rotation, so a capture of the canvas draws it as it is shown.
 */
public final class SelectorTouchListener implements View.OnTouchListener {
    public final ViewSelector selector;
    public final ViewSelector.ViewSelectorListener listener;
    private float lastX;
    private float lastY;
    private float startDistance;
    private float startAngle;
    private float startScale;
    private float startRotation;
    /**
     * 0 nothing, 1 dragging with one finger, 2 scaling and turning with two.
     */
    private int mode = 0;

    public SelectorTouchListener(ViewSelector selector, ViewSelector.ViewSelectorListener listener) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!selector.active) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                mode = 1;
                if (listener != null) {
                    listener.onImageLongClick((ImageView) view);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    float[] points = parentPoints(view, event);
                    startDistance = distance(points);
                    startAngle = angle(points);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (mode == 2 && event.getPointerCount() >= 2) {
                    float[] points = parentPoints(view, event);
                    // Very close fingers give no usable ratio; the size then stays.
                    if (startDistance > 10.0f) {
                        float scale = Math.max(0.1f, Math.min(10.0f, startScale * distance(points) / startDistance));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(startRotation + angle(points) - startAngle);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view moves it again only after it is lifted and put back.
                mode = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                if (listener != null) {
                    listener.onImageClick((ImageView) view);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The first two fingers in the parent's coordinates, which do not change as the view turns.
     */
    private static float[] parentPoints(View view, MotionEvent event) {
        float[] points = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        view.getMatrix().mapPoints(points);
        return points;
    }

    private static float distance(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    private static float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
