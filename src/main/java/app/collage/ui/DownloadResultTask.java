/*
 * Reports the end of a wallpaper download on the thread of the handler that ImageDownloadTask
 * posts it to. The loader is hidden and its animation cleared first. A failure shows a "Download
 * Fail" toast; a success refreshes the download button and then acts on resultCode.
 */
package app.collage.ui;

import android.view.View;

import com.atsdev.funnyphotocollage.R;

import views.ViewUtils;
import app.toast.Toaster;

public final class DownloadResultTask implements Runnable {

    public final WallpaperDialog host;
    public final boolean success;
    public final int resultCode;

    public DownloadResultTask(WallpaperDialog owner, boolean result, int code) {
        this.host = owner;
        this.success = result;
        this.resultCode = code;
    }

    @Override
    public final void run() {
        WallpaperDialog owner = host;
        boolean success = this.success;
        int resultCode = this.resultCode;

        ViewUtils.setVisibility(owner.loaderView, View.INVISIBLE);
        owner.loaderView.clearAnimation();
        if (success) {
            owner.updateDownloadButton();
            // resultCode is the value passed to ImageDownloadTask: 0 shows a success toast, 1 sets
            // the wallpaper, 2 shares, 3 opens the viewer, and any other value stops after the
            // button update.
            if (resultCode == 0) {
                Toaster.show(0, 1, owner.activity, owner.activity.getString(R.string.DownloadedSuccess));
                return;
            } else if (resultCode == 1) {
                owner.setAsWallpaper();
                return;
            } else if (resultCode == 2) {
                owner.share();
                return;
            } else if (resultCode == 3) {
                owner.openInViewer();
                return;
            } else {
                return;
            }
        }
        Toaster.show(0, 3, owner.activity, "Download Fail");
    }
}
