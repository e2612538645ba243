package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import app.collage.ui.ImageLoadTask;
import app.collage3.PhotoSource;
import c3.s_2;
import r3.g_2;

public final class ImageLoadCallback implements g_2<Drawable> {
    public final ImageView imageView;
    public final EditorActivity editor;
    public final PhotoSource panel;

    public ImageLoadCallback(EditorActivity editorActivity, PhotoSource panel, ImageView imageView) {
        this.editor = editorActivity;
        this.panel = panel;
        this.imageView = imageView;
    }

    @Override
    public final void k(s_2 exception) {
        // Posts an ImageLoadTask for the same panel and view on a Handler bound to the calling
        // thread's Looper.
        new Handler().post(new ImageLoadTask(this, this.panel, this.imageView, 1));
    }

    @Override
    public final void l(Object object) {
        Drawable drawable = (Drawable)object;
        EditorActivity editor = this.editor;
        ImageView imageView = this.imageView;
        // Has no effect beyond throwing at once if editor is null.
        editor.getClass();
        // With no view there is nothing to fit. The fit is posted so it runs after the view's
        // pending layout; the drawable is not used here.
        if(imageView != null) {
            FitPhotoTask task = new FitPhotoTask(editor, imageView, true);
            imageView.post(task);
        }
    }
}
