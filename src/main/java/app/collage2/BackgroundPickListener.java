/*
 * Relays a photo-picker choice to BackgroundSelectCallback as a plain index. The picked
 * PhotoSource is not used, because the callback looks the background up in its own list.
 */
package app.collage2;

import app.collage.ui.RandomPhotoDialog.PhotoPickListener;
import app.collage3.PhotoSource;

public final class BackgroundPickListener implements PhotoPickListener {
    public final BackgroundSelectCallback owner;

    public BackgroundPickListener(BackgroundSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onPhotoSelected(int selectedIndex, PhotoSource photo) {
        owner.onCountSelected(selectedIndex);
    }
}
