package app.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that sizes an overlay picture to the collage panel (width x height), which
 * shows it stretched (fitXY). scaleType 2 crops the picture to fill the panel (centre crop), 3 fits
 * all of it inside the panel (centred, the rest transparent), anything else stretches it to the
 * panel. A panel not laid out yet (width or height 0) leaves the bitmap as it is.
 */
public final class ImageSizeParams extends BitmapTransformation {
    private static final String ID = "app.transform.ImageSizeParams";

    public final int width;
    public final int height;
    public final int scaleType;

    public ImageSizeParams(int width, int height, int scaleType) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (width <= 0 || height <= 0) {
            return toTransform;
        }
        if (scaleType == 2) {
            return TransformationUtils.centerCrop(pool, toTransform, width, height);
        }
        RectF dst = new RectF(0, 0, width, height);
        if (scaleType == 3) {
            float scale = Math.min(width / (float) toTransform.getWidth(), height / (float) toTransform.getHeight());
            float w = toTransform.getWidth() * scale;
            float h = toTransform.getHeight() * scale;
            dst.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        }
        // pool.get gives a transparent bitmap, so what the picture does not cover stays clear.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageSizeParams)) {
            return false;
        }
        ImageSizeParams other = (ImageSizeParams) o;
        return other.width == width && other.height == height && other.scaleType == scaleType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * (31 * (31 * width + height) + scaleType);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(12).putInt(width).putInt(height).putInt(scaleType).array());
    }
}
