/*
 * Runnable that refits the photo in slot 0 of the editor reached through the given blur target.
 */
package app.pelrifen;

public final class RefreshRunnable implements Runnable {

    public final BlurBitmapTarget owner;

    public RefreshRunnable(BlurBitmapTarget owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.picker.editor.fitPhotoAt(0, false);
    }

}
