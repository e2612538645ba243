/*
 * Shows one image full screen with pinch zoom, fading out a progress spinner once loading ends.
 * Dragging the pull-down layout lightens the dim behind it, and completing the pull closes the
 * dialog. The close button is handled by PressActionListener kind 4. Each view is null-checked, so
 * a layout without one of them skips that part.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.nikartm.button.FitButton;
import com.priledor.pulldown.PullDownLayout;

import app.collage.DialogUtils;
import app.ui.PressActionListener;
import views.ViewUtils;

public final class PhotoViewDialog extends Dialog {
    public final static int NO_OP_FLAG = 0;

    public Activity activity;
    public Uri imageUri;

    public PhotoViewDialog(Activity activity, Uri imageUri) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        this.setContentView(R.layout.dialog_photoview);
        Window window = this.getWindow();
        if (window != null) {
            // The window fills the screen, and the 0.9 dim almost hides the screen behind it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.9F;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        PhotoView photoView = this.findViewById(R.id.img);
        if (photoView != null) {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image loads at full resolution.
            // Both the disk cache and the memory cache are bypassed, so the uri is read again on
            // every open. centerCrop fills the view, and a cross-fade is applied when the image
            // appears.
            Glide.with(this.activity.getApplicationContext())
                    .load(this.imageUri)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The spinner is hidden on success and on failure.
                            ViewUtils.setVisibility(PhotoViewDialog.this, R.id.progressBar, View.GONE);
                            // Returning false lets Glide go on to deliver the result to the
                            // PhotoView as usual.
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ViewUtils.setVisibility(PhotoViewDialog.this, R.id.progressBar, View.GONE);
                            return false;
                        }
                    })
                    .into(photoView);
        }

        PullDownLayout pullDownLayout = this.findViewById(R.id.root);
        if (pullDownLayout != null) {
            pullDownLayout.setCallback(new PullDownLayout.PullDownCallback() {
                @Override
                public final void onDrag(float fraction) {
                    Window window = PhotoViewDialog.this.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // The dim fades twice as fast as the drag: fraction 0 gives 1.0, 0.25
                        // gives 0.5 and 0.5 gives 0.
                        float dimAmount = 1.0F - fraction * 2.0F;
                        attributes.dimAmount = dimAmount;
                        window.setAttributes(attributes);
                    }
                }

                @Override
                public final void onDismiss() {
                    // Completing the pull closes the dialog through DialogUtils.dismiss.
                    DialogUtils.dismiss(PhotoViewDialog.this);
                }
            });
        }

        FitButton closeButton = this.findViewById(R.id.dialog_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(new PressActionListener(4, this));
        }
    }
}
