/*
 * Records a photo path in the editor's photoPaths list once Glide has loaded it, so only loads
 * that succeed are stored. The string held in fontName is written at the index of the editor's
 * selected cell.
 */
package app.collage2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageSetCallback implements RequestListener<Drawable> {
    public final String fontName;
    public final GridCollageActivity editor;

    public ImageSetCallback(GridCollageActivity editorActivity, String fontName) {
        this.editor = editorActivity;
        this.fontName = fontName;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load leaves photoPaths unchanged.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // selectedCell is read when the load ends, not when the request started. If the index is
        // outside photoPaths, List.set throws IndexOutOfBoundsException.
        this.editor.photoPaths.set(this.editor.selectedCell.index, this.fontName);
        return false;
    }
}
