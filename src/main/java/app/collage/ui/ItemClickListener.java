/*
 * Forwards a tapped list row to the photo pick dialog's listener, using the row position as the
 * index into the dialog's photos list.
 */
package app.collage.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final PhotoPickDialog owner;

    public ItemClickListener(PhotoPickDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        PhotoPickDialog dialog = owner;
        // The position indexes photos directly, so the list must hold the rows in adapter order.
        dialog.listener.onPhotoPicked(dialog.photos.get(position));
    }
}
