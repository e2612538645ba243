/*
 * A Runnable with two jobs chosen by kind. Kind 0 puts the payload string into a ProgressDialog's
 * percent text. Any other kind takes a Bitmap array from a CollageFragment camera-capture task and
 * replaces the fragment's main photo: it removes the old view from the container and the layer
 * list, builds a new view, attaches it to the selector, inserts it, sizes it from the canvas, and
 * loads the first bitmap into it through Glide. A failure during the rebuild, including running
 * out of memory, ends as a toast message.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.Serializable;

import app.collage2.CollageFragment;
import app.collage2.DrawableRefreshCallback;
import app.toast.Toaster;

public final class ImageLoadTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable payload;

    public ImageLoadTask2(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    
    @Override 
    public final void run() {
        switch(kind) {
            case 0:
                ProgressDialog dialog = (ProgressDialog) this.target;
                String text = (String) this.payload;
                dialog.percentView.setText(text);
                return;
            default:
                CollageFragment.CameraCaptureTask task = (CollageFragment.CameraCaptureTask) this.target;
                Bitmap[] result = (Bitmap[]) payload;
                CollageFragment host = task.owner;
                host.layerEditor.hidePanel();
                host.photoContainer.removeView(host.mainImage);
                // The old image leaves both the view tree and the layer editor's list. The layer
                // adapter, if there is one, is then told so its list stays in step.
                host.layerEditor.addedImages.remove(host.mainImage);
                if (host.layerAdapter != null) {
                    host.layerAdapter.notifyDataSetChanged();
                }
                // Cleared before the rebuild so that a failure later leaves null here, not the
                // removed view.
                host.mainImage = null;
                // Only the first bitmap of the result array is used.
                Bitmap full = result[0];
                try {
                    host.mainImage = new ImageView(host.getBaseContext());
                    host.mainImage.setTag("mainimg");
                    // The new photo can be moved and zoomed, as the old one could.
                    host.selector.attach(host.mainImage, host.photoTouchListener);
                    // Inserting at frameView's index puts the new image below it in drawing
                    // order.
                    if (host.frameView == null) {
                        host.photoContainer.addView(host.mainImage);
                    } else {
                        host.photoContainer.addView(host.mainImage, host.photoContainer.indexOfChild(host.frameView));
                    }
                    int w = full.getWidth();
                    int h = full.getHeight();
                    // The preview width is capped at 1440 pixels, or at the canvas size when that
                    // is smaller.
                    int PREVIEW_WIDTH = 1440;
                    if (host.canvasSize < 1440) {
                        PREVIEW_WIDTH = host.canvasSize;
                    }
                    // The height keeps the bitmap's aspect ratio. For example, a 3000x4000 bitmap
                    // at width 1080 gives 1080/3000*4000 = 1440.
                    int PREVIEW_HEIGHT = (int) ((((float) PREVIEW_WIDTH) / ((float) w)) * ((float) h));
                    RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(PREVIEW_WIDTH, PREVIEW_HEIGHT);
                    // A negative offset centers wider views. For example, on a 1600 screen the
                    // width is 1440, so the left margin is 80. The top margin centers against
                    // frameView's height.
                    paramsView.leftMargin = -(PREVIEW_WIDTH - host.canvasSize) / 2;
                    if (host.frameView != null) {
                        paramsView.topMargin = -(PREVIEW_HEIGHT - host.frameView.getHeight()) / 2;
                    }
                    host.mainImage.setLayoutParams(paramsView);
                    // With MATRIX, the view draws through its image matrix instead of fitting the
                    // image to its bounds.
                    host.mainImage.setScaleType(ImageView.ScaleType.MATRIX);
                    RequestBuilder<Drawable> source = Glide.with(host.getApplicationContext()).load(full);
                    // Glide decodes at the preview size and skips both the memory and disk caches,
                    // so each capture is loaded fresh.
                    RequestBuilder<Drawable> done = source.priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(PREVIEW_WIDTH, PREVIEW_HEIGHT);
                    // The listener built on the fragment is called when the load succeeds or
                    // fails.
                    done.listener(new DrawableRefreshCallback(host)).into(host.mainImage);
                    return;
                } catch (Exception | OutOfMemoryError e) {
                    // The error is not rethrown. Its message is shown and the task ends.
                    Toaster.show(0, 3, host.getBaseContext(), e.getMessage());
                    return;
                }
        }
    }
}
