package app.touch;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The layers of an editor's canvas (stickers, texts, added photos) that a finger can pick up. Each
 * attached view is moved with one finger and scaled and turned with two.
 */
public final class ViewSelector {
    public ArrayList views = new ArrayList();
    /**
     * While false, touches on the attached views are ignored.
     */
    public boolean active = false;

    /**
     * Adds the view to views and lets it be dragged; listener hears when it is picked up and let go.
     */
    public final void attach(ImageView view, ViewSelectorListener listener) {
        views.add(view);
        view.setOnTouchListener(new SelectorTouchListener(this, listener));
    }

    public interface ViewSelectorListener {
        /**
         * The finger left the view (the drag or the tap is over).
         */
        void onImageClick(ImageView imageView);

        /**
         * A finger went down on the view.
         */
        void onImageLongClick(ImageView imageView);
    }
}
