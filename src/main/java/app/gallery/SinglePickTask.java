package app.gallery;

import android.app.Activity;
import android.content.Intent;

import app.collage3.ItemHolder;

/**
 * Returns the one picked picture: RESULT_OK with "all_path" holding its path, then closes the
 * picker.
 */
public final class SinglePickTask implements Runnable {
	public final MultiPickActivity activity;
	public final ItemHolder item;

	public SinglePickTask(MultiPickActivity activity, ItemHolder item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		Intent data = new Intent().putExtra("all_path", new String[]{item.subtitle});
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
