/*
 * Long-click handler on a saved-photo item in the gallery. It flips the gallery's selection mode,
 * setting the remove switch and the delete button to match. It then adds the pressed path to the
 * selected names, refreshes the adapter and relabels the delete button with the selection count.
 */
package app.collage2;

import android.view.View;
import android.widget.BaseAdapter;

import views.ViewUtils;

import com.atsdev.funnyphotocollage.R;
import com.main.GalleryActivity;

public final class LongClickSelectListener implements View.OnLongClickListener {

    public final GalleryActivity.SavedPhotoAdapter owner;
    public final String path;

    public LongClickSelectListener(GalleryActivity.SavedPhotoAdapter owner, String data) {
        this.owner = owner;
        this.path = data;
    }

    @Override
    public boolean onLongClick(View view) {
        GalleryActivity.SavedPhotoAdapter adapter = this.owner;
        String photoPath = this.path;
        GalleryActivity gallery = adapter.owner;
        // Each long press toggles the mode: entering checks the switch and shows the delete
        // button, and leaving unchecks it and hides the button.
        if (!gallery.selectionMode) {
            gallery.removeToggle.setChecked(true);
            adapter.owner.deleteButton.clearAnimation();
            ViewUtils.setVisibility(adapter.owner.deleteButton, View.VISIBLE);
            adapter.owner.selectionMode = true;
        } else {
            gallery.removeToggle.setChecked(false);
            gallery.selectionMode = false;
            ViewUtils.setVisibility(gallery.deleteButton, View.GONE);
        }

        // The path is added in both branches, even when leaving selection mode, and the contains()
        // check keeps it from being listed twice.
        if (!adapter.owner.selectedNames.contains(photoPath)) {
            adapter.owner.selectedNames.add(photoPath);
        }

        BaseAdapter baseAdapter = adapter.owner.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }

        // The label is the Delete string with the count in brackets on a second line, for example
        // (3) for three selected names.
        String label = adapter.owner.getString(R.string.Delete) + "\n(" + adapter.owner.selectedNames.size() + ")";
        adapter.owner.deleteButton.setText(label);
        // Returning false leaves the long click unconsumed, so Android may still handle it
        // further.
        return false;
    }
}
