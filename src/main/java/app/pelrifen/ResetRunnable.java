/*
 * Task tied to a PreviewTargetN that calls fitPhotoAt(0, false) on its editor when run.
 */
package app.pelrifen;

public final class ResetRunnable implements Runnable {
    public final PreviewTargetN parent;

    public ResetRunnable(PreviewTargetN p) {
        parent = p;
    }

    @Override
    public void run() {
        parent.editor.fitPhotoAt(0, false);
    }
}
