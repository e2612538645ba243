package app.collage2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import app.common.Toaster;
import c3.s_2;
import r3.g_2;

/**
 * Second-stage load callback used after a retry. It works on the loader's fragment and its photo
 * container.
 */
public final class AltImageLoadCallback implements g_2<Drawable> {
    public final ImageView imageView;
    public final DelayedImageLoader loader;

    public AltImageLoadCallback(DelayedImageLoader loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    @Override
    public final void k(s_2 e) {
        Toaster.show(0, 3, loader.editor.getBaseContext(), loader.editor.getString(R.string.getphotofail));
        loader.editor.photoContainer.removeView(imageView);
    }

    @Override
    public final void l(Object object) {
        Drawable drawable = (Drawable) object;
        CollageFragment fragment = this.loader.editor;
        ImageView imageView = this.imageView;
        if (null != imageView) {
            imageView.post(new ShowImageRunnable(fragment, imageView, true));
        }
    }
}
