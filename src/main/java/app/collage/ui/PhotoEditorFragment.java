package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.github.nikartm.button.FitButton;

import io.objectbox.Box;

import java.util.List;
import java.util.Random;

import app.collage.DialogUtils;
import app.toast.Toaster;
import app.ui.PressActionListener;
import views.ViewUtils;

/**
 * The frame preview: one frame of photos large, with favourite (deleteButton), apply
 * (editButton), another frame (closeButton) and cancel. Apply hands the frame to the listener.
 * The Random menu item fills photos in the background (BackgroundTask 0) and then calls finish,
 * which shows one of them at random.
 */
public final class PhotoEditorFragment extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;
    public final Box<Note_Photo> box;
    public final NoteCallback listener;
    public List<Note_Photo> photos;
    /**
     * The index in photos of the frame shown; -1 before one is shown.
     */
    public int position = -1;
    /**
     * The thumbnail, shown at once, and the full image over it.
     */
    public ImageView imageView;
    public ImageView photoView;
    public ImageView favoriteView;
    public TextView infoView;
    public View progressView;
    public FitButton editButton;
    public FitButton deleteButton;
    public FitButton closeButton;

    /**
     * The preview's listener: the frame applied, the categories to fill before a random pick, and
     * a change to a frame (its favourite flag).
     */
    public interface NoteCallback {
        void onPhotoSelected(int index, Note_Photo note);

        void onPhotosLoaded(List<String> list, Box<Note_Photo> box);

        void onDataChanged();
    }

    public PhotoEditorFragment(Activity activity, Box<Note_Photo> box, NoteCallback listener) {
        super(activity, R.style.DialogTheme2);
        this.activity = activity;
        this.box = box;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photoeditor);
        DialogUtils.setupWindow(this);
        setCanceledOnTouchOutside(true);
        imageView = findViewById(R.id.img);
        photoView = findViewById(R.id.imgFull);
        favoriteView = findViewById(R.id.imgFavorite);
        infoView = findViewById(R.id.tvwInfo);
        progressView = findViewById(R.id.progressBar);
        editButton = findViewById(R.id.btnSave);
        deleteButton = findViewById(R.id.btnFavorite);
        closeButton = findViewById(R.id.btnRandom);
        editButton.setOnClickListener(new MenuClickListener(5, this));
        closeButton.setOnClickListener(new DispatchClickListener2(3, this));
        findViewById(R.id.dialog_close).setOnClickListener(new PressActionListener(5, this));
        findViewById(R.id.panel).setOnClickListener(new ActionClickListener(2));
    }

    /**
     * Makes photo the one shown: its index, its favourite sign and the favourite button.
     */
    public final void bindPhoto(Note_Photo photo) {
        if (photos != null) {
            position = photos.indexOf(photo);
        }
        updateItem(photo);
        deleteButton.setOnClickListener(new DialogActionListener(this, photo, 1));
    }

    /**
     * Loads the thumbnail (BitmapTarget) and the full image (BitmapTargetCallback); a failed load
     * is retried from the frames host.
     */
    public final void loadPreview(Note_Photo photo) {
        photoView.setImageDrawable(null);
        ViewUtils.setVisibility(progressView, View.VISIBLE);
        Glide.with(activity.getApplicationContext()).asBitmap()
                .load(photo.getImagePath())
                .priority(Priority.HIGH)
                .listener(new BitmapLoadCallback(this, photo))
                .into(new BitmapTarget(this));
        Glide.with(activity.getApplicationContext()).asBitmap()
                .load(photo.getImageUrl())
                .priority(Priority.HIGH)
                .listener(new PhotoLoadCallback(this, photo))
                .into(new BitmapTargetCallback(this));
    }

    /**
     * Shows which frame of the list this is, e.g. "3 / 43".
     */
    public final void showInfo(Note_Photo photo) {
        if (infoView != null && photos != null) {
            infoView.setText((photos.indexOf(photo) + 1) + " / " + photos.size());
        }
    }

    /**
     * Shows the frame's favourite flag.
     */
    public final void updateItem(Note_Photo photo) {
        ViewUtils.setVisibility(favoriteView, photo.isFavoris ? View.VISIBLE : View.GONE);
    }

    /**
     * The full image is on screen: the frame can be applied or marked.
     */
    public final void onImageLoaded() {
        editButton.setEnabled(true);
        deleteButton.setEnabled(true);
    }

    /**
     * Shows another frame of photos, picked at random.
     */
    public final void handleClick() {
        if (photos == null || photos.size() == 0) {
            return;
        }
        int index = new Random().nextInt(photos.size());
        if (photos.size() > 1 && index == position) {
            index = (index + 1) % photos.size();
        }
        Note_Photo photo = photos.get(index);
        editButton.setEnabled(false);
        deleteButton.setEnabled(false);
        bindPhoto(photo);
        loadPreview(photo);
        showInfo(photo);
    }

    /**
     * photos has been loaded in the background: shows one at random, or says there is none.
     */
    public final void finish() {
        if (photos == null || photos.size() == 0) {
            Toaster.show(0, 3, activity, activity.getString(R.string.CannotGetImage));
            DialogUtils.dismiss(this);
            return;
        }
        handleClick();
    }
}
