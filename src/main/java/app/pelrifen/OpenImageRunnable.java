/*
 * AdHelper callback that holds a saved image's Uri. When onComplete fires, it passes the Uri's
 * path and the editor's host to FileUtils.scanMediaFile.
 */
package app.pelrifen;

import android.net.Uri;

import app.common.AdHelper;
import app.collage.FileUtils;

public final class OpenImageRunnable implements AdHelper.Callback {
    public final PelriFenActivity editor;
    public final Uri file;

    public OpenImageRunnable(PelriFenActivity b, Uri f) {
        editor = b;
        file = f;
    }

    @Override
    public void onComplete() {
        PelriFenActivity e = editor;
        FileUtils.scanMediaFile(e.host, file.getPath());
    }
}
