/*
 * Click handler for one saved photo in SavedPhotosAdapter. It opens a WallpaperDialog and names
 * the file after the activity title and the item's position. It then loads the photo's URL with
 * Glide into the dialog's PhotoView, and DrawableSaveCallback handles the loaded drawable.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.collage.ui.DrawableSaveCallback;
import app.collage.ui.WallpaperDialog;
import app.collage3.PhotoSource;
import views.ViewUtils;

public final class SaveDialogClickListener implements View.OnClickListener {
    public final SavedPhotosActivity.SavedPhotosAdapter owner;
    public final PhotoSource photo;
    public final int index;

    public SaveDialogClickListener(SavedPhotosActivity.SavedPhotosAdapter owner, PhotoSource photo, int index) {
        this.owner = owner;
        this.photo = photo;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        SavedPhotosActivity.SavedPhotosAdapter adapter = this.owner;
        PhotoSource source = photo;
        int position = index;
        WallpaperDialog dialog = new WallpaperDialog(adapter.getActivity());
        dialog.show();
        // With title T and position 3 the file name is T3.jpg, so each position maps to its own
        // name.
        dialog.fileName = adapter.getActivity().title + position + ".jpg";
        // While loading, the button panel is hidden and the progress bar is shown.
        ViewUtils.setVisibility(dialog, R.id.buttonPanel, View.GONE);
        ViewUtils.setVisibility(dialog, R.id.progressBar, View.VISIBLE);
        String url = source.getUrl();

        // The request is fit-centred and uses the application context, so it is not tied to the
        // dialog's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(dialog.activity.getApplicationContext()).load(url).fitCenter();
        request.listener(new DrawableSaveCallback(dialog, source, url)).into(dialog.photoView);
    }
}
