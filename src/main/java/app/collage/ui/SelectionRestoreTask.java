/*
 * Runnable that scrolls the sticker grid of the StickerSelectionHandler's owner to the position
 * captured at construction.
 */
package app.collage.ui;

public final class SelectionRestoreTask implements Runnable {

    public final StickerSelectionHandler owner;
    public final int position;

    @Override
    public final void run() {
        owner.owner.stickerGrid.setSelection(position);
    }

    public SelectionRestoreTask(StickerSelectionHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
