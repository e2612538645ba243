package app.gallery;

import android.view.View;

import app.collage3.ItemHolder;

/**
 * The delete button of a thumbnail in the preview strip: drops that picture from the selection.
 * The grid is redrawn rather than the picked cell, which may show another picture by now.
 */
public final class WallpaperClickListener implements View.OnClickListener {
	public final MultiPickActivity activity;
	public final View preview;
	public final ItemHolder item;

	public WallpaperClickListener(MultiPickActivity activity, View preview, ItemHolder item, View cell, int position) {
		this.activity = activity;
		this.preview = preview;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		activity.previewLayout.removeView(preview);
		activity.selectedImages.remove(item);
		item.selected = false;
		item.view = null;
		activity.adapter.notifyDataSetChanged();
		activity.updateNextButton();
		if (activity.selectedImages.size() == 0 && activity.previewController.getDisplayedIndex() != 0) {
			activity.previewController.showPage(0);
		}
	}
}
