package com.main;

import android.content.Intent;

import app.gallery.MultiPickActivity;
import app.collage3.ItemHolder;
import app.collage.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Multi-pick screen. Tapping an image previews it, and on return the image is removed from every
 * list if its file no longer exists.
 */
public class MultiPhotoActivity extends MultiPickActivity {
    public ItemHolder clickedImage = null;
    public int clickedPosition = -1;

    @Override
    public final void onImageSelected(ItemHolder item, int position) {
        clickedImage = item;
        clickedPosition = position;
        Intent intent = new Intent(this, GalleryActivity2.class);
        File file = new File(clickedImage.subtitle);
        ArrayList<String> listItem = new ArrayList<>();
        listItem.add(file.getName());
        intent.putStringArrayListExtra("listItem", listItem);
        intent.putExtra("KEY_PATCH_PICTURE", file.getParent() + "/");
        intent.putExtra("index", 0);
        startActivity(intent);
    }


    @Override
    public final void onResume() {
        // clickedPosition must index both allImages and adapter.items at the same spot.
        // clickedImage is cleared only after a removal, so an image whose file still exists is
        // checked again on every resume.
        super.onResume();

        String imagePath;

            // If no image was clicked, nothing to check
            if (clickedImage == null) return;

            imagePath = clickedImage.subtitle;

            // 1. Safety Check: Is the path empty?
            if (imagePath == null || imagePath.equals("")) {
                return;
            }

            // 2. Core Logic: Check if the physical file exists on disk
            if (!FileUtils.fileExists(imagePath)) {

                // 3. File is missing! Remove it from the full list
                allImages.remove(clickedImage);

                // 4. Update Adapter data
                try {
                    adapter.items.remove(clickedImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();

                // 5. Remove from Preview (Selected Images)
                if (selectedImages == null) return;

                for (ItemHolder imgItem : selectedImages) {
                    // Match by title
                    if (imgItem.title.equals(clickedImage.title)) {
                        try {
                            // Find where it is in the selected list
                            int indexInSelected = selectedImages.indexOf(imgItem);

                            // Remove View from Layout
                            previewLayout.removeViewAt(indexInSelected);

                            // Remove data object
                            selectedImages.remove(imgItem);
                            adapter.notifyDataSetChanged();

                            // Update UI State
                            updateNextButton();

                            if (selectedImages.size() == 0 && previewController.getDisplayedIndex() != 0) {
                                previewController.showPage(0);
                            }
                        } catch (Exception e) {
                            // Ignored
                        }
                        // Only the first title match is removed. Breaking right after the removal
                        // keeps the loop from continuing over a modified list.
                        break;
                    }
                }
                // Reset variable
                clickedImage = null;
            }


    }
}
