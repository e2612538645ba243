package app.collage2;

import com.main.GalleryActivity2;

public final class CloseOrShutdownRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public CloseOrShutdownRunnable(int type, Object data) {
        this.kind = type;
        this.payload = data;
    }

    @Override
    public void run() {
        // Kind 0 expects a GalleryActivity2.ConfirmListener payload; a mismatched payload throws
        // ClassCastException. Other kinds do nothing (ObjectBox's own file-check thread was merged
        // in here and is the library's business).
        switch (this.kind) {
            case 0:
                GalleryActivity2.ConfirmListener task = (GalleryActivity2.ConfirmListener) this.payload;
                // Closes the gallery screen only when its list is empty and it is not already
                // finishing.
                if (!task.owner.isFinishing() && task.owner.fileNames.size() == 0) {
                    task.owner.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
