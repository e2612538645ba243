/*
 * Confirm-dialog listener that saves the editor's image on a positive or a negative answer. Only
 * the positive answer first replaces editor.backgroundKey with a newly built photo file name. The
 * other choices do nothing.
 */
package app.pelrifen;

import app.collage.PhotoFileUtils;
import app.collage.ui.ConfirmDialog;

public final class SaveCallback implements ConfirmDialog.ConfirmListener {

    public SaveCallback(PelriFenActivity activity)
    {
        editor = activity;
    }

    @Override
    public final void onPositive()
    {
        editor.backgroundKey = PhotoFileUtils.buildPhotoFileName();
        editor.saveImage();
    }

    @Override
    public final void onNegative()
    {
        editor.saveImage();
    }

    @Override
    public final void onExtra()
    {
    }

    @Override
    public final void onNeutral()
    {
    }

    @Override
    public final void onCancel()
    {
    }

    public final PelriFenActivity editor;
}
