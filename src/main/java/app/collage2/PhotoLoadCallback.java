/*
 * Glide listener for a PhotoLoadTask's drawable load. On either outcome it turns off the loading
 * state of the owner's option dialog when that dialog is showing, and a failure also shows the
 * get-photo-failed message. Both methods return false, so Glide still passes the result to the
 * target.
 */
package app.collage2;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import app.toast.Toaster;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoLoadCallback implements RequestListener<Drawable> {

    public final CollageFragment.PhotoLoadTask owner;

    public PhotoLoadCallback(CollageFragment.PhotoLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Toaster.show(0, 3, owner.owner.getBaseContext(), owner.owner.getString(R.string.getphotofail));
        Dialog dialog = owner.owner.optionDialog;
        // Only a dialog that exists and is showing is reset; an absent or dismissed one is left
        // alone.
        if (dialog != null && dialog.isShowing()) {
            owner.owner.optionDialog.setLoading(false);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Dialog dialog = owner.owner.optionDialog;
        if (dialog != null && dialog.isShowing()) {
            owner.owner.optionDialog.setLoading(false);
        }
        return false;
    }
}
