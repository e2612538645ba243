package app.collage3;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoSlot {
    public final View rootView;
    public final int frameViewId;

    public final int menuId;
    public final int photoViewId;
    public int resourceId;

    public View frameView;
    public PhotoView photoView;
    public Button button;
    public TextView tvw;

    /**
     * Only ids are kept here. The views are found later through the activity, not through
     * rootView, so the layout must already be attached to it.
     */
    public PhotoSlot(int index, View rootView, int photoViewId, int frameViewId, int menuId, int textViewId, int resouceId) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_START;

        this.index = index;
        this.rootView = rootView;
        this.photoViewId = photoViewId;
        this.frameViewId = frameViewId;
        this.menuId = menuId;
        this.textViewId = textViewId;
        this.resourceId = resouceId;
    }

     /**
     * @param activity Activity
     * @return the frame view, looked up once
     */
    public View findFrame(Activity activity) {
        // The view is cached only once found; a null result is looked up again on the next call.
        if (this.frameView == null) this.frameView = activity.findViewById(this.frameViewId);
        return this.frameView;
    }

     /**
     * @param activity Activity
     * @return the PhotoView, looked up once, with its zoom limited to 1x to 4x
     */
    public PhotoView findPhotoView(Activity activity) {
        // Throws ClassCastException when the view under this id is not a PhotoView.
        if (this.photoView == null) this.photoView = (PhotoView) activity.findViewById(this.photoViewId);
        if (this.photoView != null) {

            // The zoom limits are applied again on every call, keeping the scale between 1x and
            // 4x.
            this.photoView.setMinimumScale(1.0f);
            this.photoView.setMaximumScale(4.0f);
        }
        return this.photoView;
    }

     /**
     * @param activity Activity
     * @return the menu Button, looked up once
     */
    public Button findButton(Activity activity) {
        if (this.button == null) this.button = (Button) activity.findViewById(this.menuId);
        return this.button;
    }

     /**
     * @return the TextView, looked up once
     */
    public TextView findTextView(Activity activity) {
        if (this.tvw == null) this.tvw = ((TextView) activity.findViewById(this.textViewId));
        return this.tvw;
    }

    public final int index;
    public final int textViewId;
}
