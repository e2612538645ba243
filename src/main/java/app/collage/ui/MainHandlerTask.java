package app.collage.ui;

import app.collage3.PhotoSlot;
import app.pelrifen.PelriFenActivity;

import java.util.Iterator;

/**
 * type 0: the StickerDialog2 grid selection (DeferredTask case 0). Any other type: the blur
 * editor's slot photos take touches again after a capture, undoing UiUpdateTask(2).
 */
public final class MainHandlerTask implements Runnable {
    public final int type;
    public final Object target;

    public MainHandlerTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.type == 0) {
            new DeferredTask(0, this.target).run();
            return;
        }
        PelriFenActivity activity = (PelriFenActivity) this.target;
        Iterator it = activity.selectedLayout.getSlots().iterator();
        while (it.hasNext()) {
            ((PhotoSlot) it.next()).findPhotoView(activity).setEnabled(true);
        }
    }
}
