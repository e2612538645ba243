package app.gallery;

import android.view.View;

import app.collage3.ItemHolder;

/**
 * A long press on a thumbnail of the preview strip scrolls the grid to that picture, when the
 * shown album holds it.
 */
public final class PurchaseResultListener implements View.OnLongClickListener {
	public final MultiPickActivity activity;
	public final ItemHolder item;

	public PurchaseResultListener(MultiPickActivity activity, ItemHolder item, int position) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final boolean onLongClick(View view) {
		int index = activity.adapter.items.indexOf(item);
		if (index >= 0) {
			activity.gridGallery.smoothScrollToPosition(index);
		}
		return true;
	}
}
