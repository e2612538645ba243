/*
 * Sticker dialog listener for the grid collage editor. Adding launches MultiPhotoActivity to pick
 * one photo, and deleting shows progress. A chosen bitmap closes the progress and loader dialogs
 * and opens a border dialog whose result goes to a PhotoEditorCallback.
 */
package app.collage2;

import android.content.Intent;
import android.graphics.Bitmap;

import app.collage.DialogUtils;
import app.collage.EditorCallbacks;
import app.collage.ui.PicBorderDialog;
import app.collage.ui.StickerDialog;

import com.main.GridPhoto_Activity;
import com.main.MultiPhotoActivity;

public final class GridPhotoCallback implements StickerDialog.StickerDialogListener {

    public final GridCollageActivity editor;

    /**
     * The GridPhoto_Activity is stored in a GridCollageActivity field, so it must be assignable to
     * that type.
     */
    public GridPhotoCallback(GridPhoto_Activity data) {
        this.editor = data;
    }

    @Override
    public void onAdded() {
        GridCollageActivity activity = this.editor;
        Intent intent = new Intent(activity.activity, MultiPhotoActivity.class);
        // The action and extras ask the picker for a single photo. The result returns to the
        // editor's activity under request code 567, which its result handler must match.
        intent.setAction("at.ACTION_PICK");
        intent.putExtra("KEY_NUMBER_PHOTO", 1);
        this.editor.activity.startActivityForResult(intent, 567);
    }

    @Override
    public void onDeleted() {
        this.editor.showProgress();
    }

    @Override
    public void onImageSelected(Bitmap bitmap) {
        GridCollageActivity activity = this.editor;
        DialogUtils.dismiss(activity.progressDialog);
        DialogUtils.dismiss(activity.photoLoader);
        // The bordered bitmap goes onto the canvas as an added photo does.
        new PicBorderDialog(activity.activity, bitmap, new EditorCallbacks(new PhotoEditorCallback(activity))).show();
    }
}
