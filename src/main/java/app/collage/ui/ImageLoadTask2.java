package app.collage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.io.Serializable;

import app.collage2.CollageFragment;
import app.collage2.DrawableRefreshCallback;
import gestures.SelectorTouchListener;
import gestures.ViewSelector;
import support.Toaster;
import views.ButtonUtils;

/**
 * kind chooses the meaning. 0 means a ProgressDialog target with String text. Any other value
 * means a CameraCaptureTask target with a Bitmap[] payload. A mismatched pairing fails on the
 * casts.
 */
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
                CollageFragment host = task.fragment;
                // The old image is dropped from the container and the layer list before its
                // replacement is built, and the adapter is told the list changed.
                host.clearSelection();
                host.container.removeView(host.currentView);
                host.layers.views.remove(host.currentView);
                if (host.adapter != null) {
                    host.adapter.notifyDataSetChanged();
                }
                host.currentView = null;
                Bitmap full = result[0];
                try {
                    host.currentView = new ImageView(host.getBaseContext());
                    ButtonUtils.setTag(host.currentView, "mainimg");
                    ViewSelector selector = host.viewSelector;
                    // The selector is disabled while the new view is registered and re-enabled
                    // afterwards.
                    selector.enabled = false;
                    View selectable = host.currentView;
                    ViewSelector.SelectionListener selectionListener = host.selectorListener;
                    selector.views.add(selectable);
                    selectable.setOnTouchListener(new SelectorTouchListener(selector, selectionListener));
                    host.viewSelector.enabled = true;
                    // Inserting at scaleImageView's index puts the new image below it in drawing
                    // order.
                    if (host.scaleImageView == null) {
                        host.container.addView(host.currentView);
                    } else {
                        host.container.addView(host.currentView, host.container.indexOfChild(host.scaleImageView));
                    }
                    int w = full.getWidth();
                    int h = full.getHeight();
                    // Width is capped at 1440 or the screen width, and height keeps the bitmap's
                    // aspect ratio. For example, screen 1080 with a 2000x1500 bitmap gives
                    // 1080x810.
                    int PREVIEW_WIDTH = 1440;
                    if (host.screenWidth < 1440) {
                        PREVIEW_WIDTH = host.screenWidth;
                    }
                    int PREVIEW_HEIGHT = (int) ((((float) PREVIEW_WIDTH) / ((float) w)) * ((float) h));
                    RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(PREVIEW_WIDTH, PREVIEW_HEIGHT);
                    // A negative offset centers wider views. For example, on a 1600 screen the
                    // width is 1440, so the left margin is 80. The top margin centers against
                    // scaleImageView's height.
                    paramsView.leftMargin = -(PREVIEW_WIDTH - host.screenWidth) / 2;
                    if (host.scaleImageView != null) {
                        paramsView.topMargin = -(PREVIEW_HEIGHT - host.scaleImageView.getHeight()) / 2;
                    }
                    host.currentView.setLayoutParams(paramsView);
                    host.currentView.setScaleType(ImageView.ScaleType.MATRIX);
                    RequestBuilder source = Glide.with(host.getApplicationContext()).load(full);
                    RequestBuilder done = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) source.priority(Priority.HIGH)).g(c3.m_2.a_4)).y()).override(PREVIEW_WIDTH, PREVIEW_HEIGHT);
                    done.L(new DrawableRefreshCallback(host)).into(host.currentView);
                    return;
                } catch (Exception | OutOfMemoryError e) {
                    Toaster.show(0, 3, host.getBaseContext(), e.getMessage());
                    return;
                }
        }
    }
}
