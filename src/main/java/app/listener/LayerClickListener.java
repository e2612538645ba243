package app.listener;

import android.widget.ImageView;

import app.collage.LayerEditor;
import app.pelrifen.PelriFenActivity;
import app.ui.LayerAdapter;
import views.ViewUtils;

/**
 * Listener of a layer bar's hide/show switch; owner is cast to the type that kind expects. Kind 5
 * (a PelriFenActivity) hides every layer of the blur editor and its tool panel, or shows them
 * again, as DeleteCallback does for the grid editor.
 */
public final class LayerClickListener implements LayerAdapter.Listener {
    public final int kind;
    public final Object owner;

    public LayerClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onToggled(boolean hidden) {
        switch (kind) {
            case 5: {
                LayerEditor editor = ((PelriFenActivity) owner).layerManager;
                // Null entries (the switch's own row) are skipped.
                for (Object item : editor.addedImages) {
                    ImageView view = (ImageView) item;
                    if (view == null) {
                        continue;
                    }
                    view.clearAnimation();
                    ViewUtils.setVisibility(view, hidden ? 8 : 0);
                }
                if (hidden) {
                    editor.hidePanel();
                } else if (editor.currentImage != null) {
                    editor.showPanel();
                }
                return;
            }
            default:
                return;
        }
    }
}
