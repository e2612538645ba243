package app.collage2;

import android.graphics.Bitmap;

import app.toast.Toaster;
import app.util.ViewUtils;

import com.atsdev.funnyphotocollage.R;

public final class BitmapLoadCallback implements r3.g_2<Bitmap> {

    public final CollageFragment.BitmapLoadTask owner;

    public BitmapLoadCallback(CollageFragment.BitmapLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void k(c3.s_2 e) {
        // Shows the failure toast and hides the progress bar. The other method does nothing.
        Toaster.show(0, 3, owner.owner.getBaseContext(), owner.owner.getString(R.string.getphotofail));
        ViewUtils.setVisibilityById(owner.owner.activity, R.id.progressBar, 8);
    }

    @Override
    public void l(Object result) {
    }
}
