package app.collage2;

import com.main.GalleryActivity2;

import io.objectbox.BoxStore;

public final class CloseOrShutdownRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public CloseOrShutdownRunnable(int type, Object data) {
        this.kind = type;
        this.payload = data;
    }

    @Override
    public void run() {
        // Kind 0 expects a GalleryActivity2.ConfirmListener payload, and any other kind expects a
        // String. A mismatched payload throws ClassCastException.
        switch (this.kind) {
            case 0:
                GalleryActivity2.ConfirmListener task = (GalleryActivity2.ConfirmListener) this.payload;
                // Closes the gallery screen only when its list is empty and it is not already
                // finishing.
                if (!task.owner.isFinishing() && task.owner.items.size() == 0) {
                    task.owner.finish();
                    return;
                }
                return;
            default:
                BoxStore.k((String) this.payload, true);
                BoxStore.A = null;
                return;
        }
    }
}
