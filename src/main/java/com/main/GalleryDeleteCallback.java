/*
 * Deletes the gallery's selected pictures when the user confirms, then leaves selection mode and
 * refreshes the list and the empty-state placeholder. It reads and changes the gallery activity's
 * fields: selectedNames, fileNames, the adapter, the delete button and the toggle. Only onNegative
 * and onNeutral do any work; the other callbacks are empty.
 */
package com.main;

import android.view.View;

import com.atsdev.funnyphotocollage.R;

import app.collage.FileUtils;
import app.settings.StoragePaths;
import app.collage.ui.ConfirmDialog;
import views.ViewUtils;

/**
 * Handles the delete confirmation in the gallery.
 */
public final class GalleryDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final GalleryActivity this$0;

    public GalleryDeleteCallback(GalleryActivity gallery) {
        this.this$0 = gallery;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onExtra() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onNegative() {
        // The positive button reports onNegative (see ConfirmClick): delete, then reset the UI.
        onNeutral();
        if (this$0.selectionMode) {
            // onNeutral has just cleared selectedNames, so the count shown here is 0, for example
            // "Delete\n(0)".
            String btnText = this$0.getString(R.string.Delete) + "\n("
                    + this$0.selectedNames.size()
                    + ")";
            this$0.deleteButton.setText(btnText);
            this$0.deleteButton.startAnimation(this$0.hideAnimation);
            this$0.removeToggle.setChecked(false);
            this$0.selectionMode = false;

            if (this$0.adapter != null) {
                this$0.adapter.notifyDataSetChanged();
            }
            // With no file list, the method stops before the placeholder update.
            if (this$0.fileNames == null) return;

            if (this$0.fileNames.size() > 0) {
                ViewUtils.setVisibility(this$0.placeholderView, View.GONE);
            } else {
                ViewUtils.setVisibility(this$0.placeholderView, View.VISIBLE);
            }
        }
    }

    @Override
    public final void onNeutral() {
        // Each name is joined to the pictures folder path. The file is deleted, removed from the
        // visible list, then rescanned so the media store drops it.
        for (String namefile : this$0.selectedNames) {
            FileUtils.deleteFile(
                    StoragePaths.getPicturesFolderPath(this$0.getBaseContext()) + namefile);
            this$0.fileNames.remove(namefile);
            FileUtils.scanMediaFile(this$0,
                    StoragePaths.getPicturesFolderPath(this$0.getBaseContext()) + namefile);
        }
        // Clearing after the loop means a later confirmation starts with no leftover names.
        this$0.selectedNames.clear();
    }
}
