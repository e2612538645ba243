/*
 * Checkbox listener for one gallery file name. Checking adds the name to the gallery's selected
 * names if absent, and unchecking removes it. Either way the delete button is relabelled with the
 * current count.
 */
package app.collage2;

import android.widget.CompoundButton;

import com.atsdev.funnyphotocollage.R;
import com.main.GalleryActivity;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final GalleryActivity.SavedPhotoAdapter owner;
    public final String fileName;

    public SelectionCheckListener(GalleryActivity.SavedPhotoAdapter owner, String data) {
        this.owner = owner;
        this.fileName = data;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GalleryActivity.SavedPhotoAdapter adapter = this.owner;
        String name = this.fileName;
        GalleryActivity gallery = adapter.owner;
        if (isChecked) {
            // The contains() check keeps repeated checks from listing the name twice, and removing
            // an absent name changes nothing.
            if (!gallery.selectedNames.contains(name)) {
                adapter.owner.selectedNames.add(name);
            }
        } else {
            gallery.selectedNames.remove(name);
        }
        String label = adapter.owner.getString(R.string.Delete) + "\n(" + adapter.owner.selectedNames.size() + ")";
        adapter.owner.deleteButton.setText(label);
    }
}
