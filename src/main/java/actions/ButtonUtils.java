package actions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Mirror and rotate buttons of the editors: each replaces the picture shown by an ImageView (a
 * layer or a grid slot) with a transformed copy.
 */
public final class ButtonUtils {

    /** Mirrors the picture left to right. */
    public static void flipHorizontal(ImageView view) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        transform(view, matrix);
    }

    /** Mirrors the picture top to bottom. */
    public static void flipVertical(ImageView view) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        transform(view, matrix);
    }

    /** Turns the picture a quarter turn to the left. */
    public static void rotate(ImageView view) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-90.0f);
        transform(view, matrix);
    }

    /**
     * Draws the current drawable (a Glide cross-fade included) into a bitmap and shows that bitmap
     * transformed. A view without a sized drawable is left as it is.
     */
    private static void transform(ImageView view, Matrix matrix) {
        Drawable drawable = view == null ? null : view.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        Bitmap source = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        drawable.setBounds(0, 0, source.getWidth(), source.getHeight());
        drawable.draw(canvas);
        view.setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }
}
