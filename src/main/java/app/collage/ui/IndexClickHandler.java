/*
 * Click listener holding an index. Every index, 0 or otherwise, returns with no effect; the
 * default branch only reads StickerDialog2.NONE into a local.
 */
package app.collage.ui;

import android.view.View;

public final class IndexClickHandler implements View.OnClickListener {

    public final int index;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                return;
            default:
                int value2 = StickerDialog2.NONE;
                return;
        }
    }

    public IndexClickHandler(int index) {
        this.index = index;
    }
}
