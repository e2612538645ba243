package effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The pressed look of a tappable image (a language flag of the settings sheet): it dims while a
 * finger is on it. It leaves the touch to the image's own click listener.
 */
public final class ImageViewEffect implements View.OnTouchListener {
    public final ImageView imageView;

    @SuppressLint("ClickableViewAccessibility")
    public ImageViewEffect(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            imageView.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            imageView.setAlpha(1f);
        }
        return false;
    }
}
