/*
 * Click handler for one saved photo. It starts GalleryActivity2 with the gallery's full file-name
 * list, the pictures folder path and this item's position, so the viewer opens at the tapped
 * photo.
 */
package app.collage2;

import android.content.Intent;
import android.view.View;

import app.settings.StoragePaths;

import com.main.GalleryActivity;
import com.main.GalleryActivity2;

public final class OpenGalleryClickListener implements View.OnClickListener {

    public final GalleryActivity.SavedPhotoAdapter owner;
    public final int position;

    public OpenGalleryClickListener(GalleryActivity.SavedPhotoAdapter owner, int data) {
        this.owner = owner;
        this.position = data;
    }

    @Override
    public void onClick(View view) {
        GalleryActivity.SavedPhotoAdapter adapter = this.owner;
        int pos = this.position;
        Intent intent = new Intent(adapter.owner, GalleryActivity2.class);
        // The position was captured when the item was bound, so it indexes fileNames as it stood
        // then.
        intent.putStringArrayListExtra("listItem", adapter.owner.fileNames);
        intent.putExtra("KEY_PATCH_PICTURE", StoragePaths.getPicturesFolderPath(adapter.owner.getBaseContext()));
        intent.putExtra("index", pos);
        adapter.owner.startActivity(intent);
    }
}
