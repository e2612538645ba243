/*
 * An ImageView that sizes itself to its drawable's aspect ratio and tints the image with a
 * multiply color filter. Attributes set the overlay color and whether custom measuring is on, and
 * can give a remote path and a name. Outside edit mode the path is appended to a host URL and
 * loaded with Glide using a cross-fade. The ImageLoader listener posts a BackgroundTask to the
 * main looper when the load fails and a name is set. onMeasure sizes from the width when the width
 * spec is bounded, otherwise from the height.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.atsdev.funnyphotocollage.R;

import app.collage.ui.BackgroundTask;
import app.settings.StoragePaths;

public class ScaleImageView extends AppCompatImageView {


    public interface ImageChangeListener {
        void onImageChanged();
    }

    /**
     * Recomputed on each scaled measure. True when the width spec is bounded.
     */
    public boolean exactMeasure = false;

    /**
     * -1 is the int value of opaque white, which leaves the image unchanged under MULTIPLY.
     */
    public int overlayColor = -1;
    public boolean scaleEnabled = true;
    public String name = "IMG";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public ScaleImageView(Context context) {
        super(context, null);
        loadAttributes(null);
    }


    // Reads the view attributes and, outside edit mode, loads the base image from the remote host;
    // if loading fails and a name is set, a fallback task is posted to the main thread.
    public final void loadAttributes(final AttributeSet attrs) {
        // Applied even when attrs is null. onMeasure may later switch it to CENTER_CROP.
        setScaleType(ScaleType.CENTER_INSIDE);
        // With no attributes, the method returns before any color filter is set.
        if (attrs == null) return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        // Attribute indices: 0 overlay color, 3 name, 4 remote path, 5 scale enabled.
        overlayColor = a.getColor(0, Color.WHITE);
        scaleEnabled = a.getBoolean(5, true);

        if (!isInEditMode()) {
            final String uri_path = a.getString(4);
            final String name = a.getString(3);
            // A missing or empty path skips the remote load.
            if (uri_path == null || uri_path.equals(""))
                ;
            else {
                // 300 ms cross-fade.
                DrawableCrossFadeFactory options = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at
                // its source size.
                RequestBuilder<Drawable> requestBuilder = Glide.with(getContext().getApplicationContext())
                        .load(StoragePaths.hostUrl("https://hosting.photobucket.com/images/y445/sampleuser/") + uri_path)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.HIGH);
                requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade(options));
                requestBuilder.listener(new ImageLoader(name, uri_path)).into(this);
            }
        }
        // The color filter is set after recycling, so every image shown later is multiplied by
        // overlayColor.
        a.recycle();
        setColorFilter(overlayColor, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Listener of the remote base-image load. When it fails and a name is set, BackgroundTask
     * loads the picture again from the frames host, posted to the main thread.
     */
    public final class ImageLoader implements RequestListener<Drawable> {
        public final ScaleImageView owner = ScaleImageView.this;
        public final String name;
        public final String uriPath;

        public ImageLoader(String name, String uriPath) {
            this.name = name;
            this.uriPath = uriPath;
        }

        @Override
        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // False lets Glide put the drawable into the view itself.
            return false;
        }

        @Override
        public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Only a named image gets the fallback. Posting runs the task as a later message on
            // the main thread.
            if (name != null && !name.equals("")) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                String temp_name = name;
                String temp_uri = uriPath;
                mainHandler.post(new BackgroundTask(this, temp_name, temp_uri, 1));
            }
            // False lets Glide continue its normal failure handling on the target.
            return false;
        }
    }

    /**
     * Stores the value only. The filter is applied in loadAttributes.
     */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    public int getOverlayColor() {
        return overlayColor;
    }


    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public void setImageChangeListener(ImageChangeListener listener) {
    }

    public ImageChangeListener getImageChangeListener() {
        return null;
    }


    @Override
    public final void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // With scaling disabled, the standard ImageView measurement is used.
        if (!scaleEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;

        // A bounded width sizes from the width, and otherwise a bounded height sizes from the
        // height. Both unspecified, as in a two-way scroll, throws.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            exactMeasure = true;

        } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            exactMeasure = false;
        } else {
            throw new IllegalStateException("width or height needs to be set to match_parent or a specific dimension");
        }
        // A zero intrinsic width would divide by zero below, so default measuring is used instead.
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() == 0) {
            // nothing to measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (exactMeasure) {
                int intrinsicWidth = getDrawable().getIntrinsicWidth();
                int intrinsicHeight = getDrawable().getIntrinsicHeight();
                // Integer math. Width 400 with an 800 by 600 image gives height 300. With
                // heightSize 200 it clamps to height 200, width 200*800/600 = 266.
                height = width * intrinsicHeight / intrinsicWidth;
                if (heightSize > 0 && height > heightSize) {
                    height = heightSize;
                    width = height * intrinsicWidth / intrinsicHeight;
                }
                // Cropping fills the computed box when rounding leaves it slightly off the image
                // ratio.
                setScaleType(ScaleType.CENTER_CROP);
                setMeasuredDimension(width, height);
            } else {
                int padding = 0;
                // Only the grandparent's vertical padding counts, and only when that grandparent
                // is a RelativeLayout.
                if (getParent() != null && getParent().getParent() != null && getParent().getParent() instanceof RelativeLayout) {
                    padding += ((RelativeLayout) getParent().getParent()).getPaddingTop();
                    padding += ((RelativeLayout) getParent().getParent()).getPaddingBottom();
                }
                // Width follows the full heightSize, but height has the padding removed. For
                // example, an 800 by 600 image, heightSize 300 and padding 20 give 400 by 280.
                setMeasuredDimension(getDrawable().getIntrinsicWidth() * heightSize / getDrawable().getIntrinsicHeight(), heightSize - padding);
            }
        }
    }
}
