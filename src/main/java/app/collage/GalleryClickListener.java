/*
 * Opens the gallery viewer on one picture. The name at position in the adapter's path list is sent
 * alone as listItem, together with the pictures folder path.
 */
package app.collage;

import android.content.Intent;
import android.view.View;

import app.settings.StoragePaths;

import com.main.GalleryActivity2;

import java.util.ArrayList;

/**
 * Click listener for gallery adapter items that opens the selected picture.
 */
public final class GalleryClickListener implements View.OnClickListener {

    public final GalleryHelper.GalleryAdapter item;
    public final int position;

    public GalleryClickListener(GalleryHelper.GalleryAdapter item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(item.activity, GalleryActivity2.class);
        ArrayList<String> selectedFiles = new ArrayList<String>();
        // The list holds only this one name, not the whole adapter list.
        selectedFiles.add(item.paths.get(position));
        intent.putStringArrayListExtra("listItem", selectedFiles);
        intent.putExtra("KEY_PATCH_PICTURE", StoragePaths.getPicturesFolderPath(item.activity));
        // Index 0 points at the only entry of the single-item list.
        intent.putExtra("index", 0);
        item.activity.startActivity(intent);
    }
}
