package app.collage2;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import app.toast.Toaster;

import com.atsdev.funnyphotocollage.R;

public final class PhotoLoadCallback implements r3.g_2<Drawable> {

    public final CollageFragment.PhotoLoadTask owner;

    public PhotoLoadCallback(CollageFragment.PhotoLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void k(c3.s_2 e) {
        // Shows the failure toast, then turns off the progress display only if the dialog exists
        // and is showing.
        Toaster.show(0, 3, owner.owner.getBaseContext(), owner.owner.getString(R.string.getphotofail));
        Dialog dialog = owner.owner.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            owner.owner.progressDialog.setProgressShown(false);
        }
    }

    @Override
    public void l(Object result) {
        // Same guard as above: an absent or dismissed dialog is left alone.
        Dialog dialog = owner.owner.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            owner.owner.progressDialog.setProgressShown(false);
        }
    }
}
