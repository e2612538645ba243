// Stands in for CropImageView of SimpleCropView (com.isseiaoki.simplecropview, com.isseiaoki:simplecropview),
// which no registry here serves: shows its picture with a crop frame the user moves and resizes (kept to
// the crop mode's ratio), rotates the picture, and crops it to the frame and saves it to a Uri.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

public class CropImageView extends ImageView {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private Bitmap bitmap;
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private CropMode cropMode = CropMode.FREE;
    private PointF customRatio = new PointF(1f, 1f);
    private int animationDurationMillis = 100;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int touchArea = NONE;
    private float lastX;
    private float lastY;
    private final float handleSize;
    private final float minFrameSize;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleSize = 24f * density;
        minFrameSize = 50f * density;
        overlayPaint.setColor(0xBB000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f * density);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        Bitmap bmp = toBitmap(drawable);
        if (bmp != null) {
            bitmap = bmp;
            layoutImage();
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof LayerDrawable) {
            // A cross-fade from a placeholder: the picture is the top layer.
            LayerDrawable layers = (LayerDrawable) drawable;
            return layers.getNumberOfLayers() == 0 ? null : toBitmap(layers.getDrawable(layers.getNumberOfLayers() - 1));
        }
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bmp;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the picture into the view and puts a fresh frame on it. */
    private void layoutImage() {
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float scale = Math.min(viewWidth / bitmap.getWidth(), viewHeight / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (viewWidth - width) / 2f;
        float top = getPaddingTop() + (viewHeight - height) / 2f;
        imageRect.set(left, top, left + width, top + height);
        resetFrame();
    }

    /** The largest frame of the mode's ratio, centred on the picture. */
    private void resetFrame() {
        float ratio = ratio();
        if (ratio <= 0f) {
            frameRect.set(imageRect);
        } else {
            float width = imageRect.width();
            float height = width / ratio;
            if (height > imageRect.height()) {
                height = imageRect.height();
                width = height * ratio;
            }
            frameRect.set(imageRect.centerX() - width / 2f, imageRect.centerY() - height / 2f,
                    imageRect.centerX() + width / 2f, imageRect.centerY() + height / 2f);
        }
        invalidate();
    }

    /** Width over height of the frame; 0 means free. */
    private float ratio() {
        switch (cropMode) {
            case FIT_IMAGE:
                return bitmap == null ? 0f : (float) bitmap.getWidth() / bitmap.getHeight();
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE:
                return 1f;
            case CUSTOM:
                return customRatio.y == 0f ? 0f : customRatio.x / customRatio.y;
            default:
                return 0f;
        }
    }

    /**
     * durationMillis is ignored in this stub, so the frame jumps to its new ratio at once, unlike
     * SimpleCropView, which animates the change over that time.
     */
    public void setCropMode(CropMode mode, int durationMillis) {
        cropMode = mode;
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        setCropMode(mode, animationDurationMillis);
    }

    /**
     * durationMillis is ignored here as well, so the new frame appears without the animation
     * SimpleCropView plays.
     */
    public void setCustomRatio(int ratioX, int ratioY, int durationMillis) {
        if (ratioX == 0 || ratioY == 0) {
            return;
        }
        cropMode = CropMode.CUSTOM;
        customRatio = new PointF(ratioX, ratioY);
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        setCustomRatio(ratioX, ratioY, animationDurationMillis);
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    /** Turns the picture itself (so the crop and the saved file are turned too); the frame starts over. */
    public void rotateImage(RotateDegrees degrees, int durationMillis) {
        // durationMillis is ignored in this stub, so the picture turns at once instead of with the
        // animation SimpleCropView runs.
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        super.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        layoutImage();
    }

    public void rotateImage(RotateDegrees degrees) {
        rotateImage(degrees, animationDurationMillis);
    }

    /** The part of the picture under the frame, at the picture's own resolution; null without a picture. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.width() <= 0f) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        Rect crop = new Rect(Math.round((frameRect.left - imageRect.left) * scale),
                Math.round((frameRect.top - imageRect.top) * scale),
                Math.round((frameRect.right - imageRect.left) * scale),
                Math.round((frameRect.bottom - imageRect.top) * scale));
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || crop.isEmpty()) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, circle.getWidth(), circle.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    /**
     * Crops to the frame and writes the result to saveUri on a worker thread. cropCallback then
     * saveCallback hear the outcome on the main thread; an error goes to the callback of the failing step.
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Bitmap cropped;
        try {
            cropped = getCroppedBitmap();
            if (cropped == null) {
                throw new IllegalStateException("Image is null.");
            }
        } catch (final Exception e) {
            if (cropCallback != null) {
                cropCallback.onError(e);
            }
            return;
        }
        if (cropCallback != null) {
            cropCallback.onSuccess(cropped);
        }
        final Bitmap.CompressFormat format = compressFormat;
        final int quality = 100;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    OutputStream out = getContext().getContentResolver().openOutputStream(saveUri);
                    if (out == null) {
                        throw new IllegalStateException("Cannot write to " + saveUri);
                    }
                    try {
                        cropped.compress(format, quality, out);
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saveCallback == null) {
                            return;
                        }
                        if (failure == null) {
                            saveCallback.onSuccess(saveUri);
                        } else {
                            saveCallback.onError(failure);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageRect.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        overlayPath.reset();
        overlayPath.addRect(imageRect, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            overlayPath.addOval(frameRect, Path.Direction.CCW);
        } else {
            overlayPath.addRect(frameRect, Path.Direction.CCW);
        }
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawRect(frameRect, framePaint);
        float r = handleSize / 4f;
        framePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(frameRect.left, frameRect.top, r, framePaint);
        canvas.drawCircle(frameRect.right, frameRect.top, r, framePaint);
        canvas.drawCircle(frameRect.left, frameRect.bottom, r, framePaint);
        canvas.drawCircle(frameRect.right, frameRect.bottom, r, framePaint);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = near(x, y, frameRect.left, frameRect.top) ? LEFT_TOP
                        : near(x, y, frameRect.right, frameRect.top) ? RIGHT_TOP
                        : near(x, y, frameRect.left, frameRect.bottom) ? LEFT_BOTTOM
                        : near(x, y, frameRect.right, frameRect.bottom) ? RIGHT_BOTTOM
                        : frameRect.contains(x, y) ? MOVE : NONE;
                if (touchArea != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                return touchArea != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == MOVE) {
                    float dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, y - lastY));
                    frameRect.offset(dx, dy);
                } else if (touchArea != NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= handleSize && Math.abs(y - cornerY) <= handleSize;
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays, the ratio holds and the frame stays on the picture. */
    private void resizeFrame(float x, float y) {
        boolean left = touchArea == LEFT_TOP || touchArea == LEFT_BOTTOM;
        boolean top = touchArea == LEFT_TOP || touchArea == RIGHT_TOP;
        float anchorX = left ? frameRect.right : frameRect.left;
        float anchorY = top ? frameRect.bottom : frameRect.top;
        float maxWidth = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxHeight = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        float width = Math.max(minFrameSize, left ? anchorX - x : x - anchorX);
        float height = Math.max(minFrameSize, top ? anchorY - y : y - anchorY);
        float ratio = ratio();
        if (ratio > 0f) {
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        if (width > maxWidth) {
            width = maxWidth;
            if (ratio > 0f) {
                height = width / ratio;
            }
        }
        if (height > maxHeight) {
            height = maxHeight;
            if (ratio > 0f) {
                width = height * ratio;
            }
        }
        frameRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }

    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
