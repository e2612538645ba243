package app.collage2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import app.common.Toaster;
import c3.s_2;
import r3.g_2;

/**
 * Load callback bound to one image view inside the fragment's photo container.
 */
public final class ImageLoadCallback2 implements g_2<Drawable> {
    public final CollageFragment activity;
    public final ImageView imageView;

    public ImageLoadCallback2(CollageFragment activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void k(s_2 e) {
        CollageFragment activity = this.activity;
        ImageView imageView = this.imageView;
        Toaster.show(0, 3, activity.getBaseContext(), activity.getString(R.string.getphotofail));
        activity.photoContainer.removeView(imageView);
    }

    @Override
    public final void l(Object object) {
        Drawable drawable = (Drawable)object;
        CollageFragment fragment = this.activity;
        ImageView imageView = this.imageView;
        if (null != imageView) {
            imageView.post(new ShowImageRunnable(fragment, imageView, true));
        }
    }
}
