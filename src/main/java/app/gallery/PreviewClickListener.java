package app.gallery;

import android.view.View;

import app.collage3.ItemHolder;

/**
 * A tap on a thumbnail of the preview strip opens that picture (onImageSelected).
 */
public final class PreviewClickListener implements View.OnClickListener {
	public final MultiPickActivity activity;
	public final ItemHolder item;
	public final int position;

	public PreviewClickListener(MultiPickActivity activity, ItemHolder item, int position) {
		this.activity = activity;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		activity.onImageSelected(item, position);
	}
}
