package app.gallery;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a grid cell opens that picture (onImageSelected) instead of picking it.
 */
public final class GalleryLongClickListener implements AdapterView.OnItemLongClickListener {
	public final MultiPickActivity activity;

	public GalleryLongClickListener(MultiPickActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onImageSelected(activity.adapter.items.get(position), position);
		return true;
	}
}
