/*
 * Shows a bottom-anchored grid of photos to pick from, with no dimming, so the screen behind stays
 * visible. onCreate attaches PhotoPickAdapter and ItemClickListener only when the list has items.
 * The adapter picks a Glide load for each PhotoSource.sourceType and reuses cells through a
 * PhotoPickHolder tag. listener starts null; PhotoPickListener is the callback type for a picked
 * PhotoSource.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.hmomeni.progresscircula.ProgressCircula;
import com.pickphotomulti.SquarePhoto;

import app.collage3.PhotoSource;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPickDialog extends Dialog {
    public PhotoPickAdapter adapter;
    public PhotoPickListener listener;
    public List<PhotoSource> photos;
    public Activity activity;

    /**
     * The raw list is used as List<PhotoSource>, so every element must be a PhotoSource or getView
     * fails on the cast.
     */
    public PhotoPickDialog(final Activity activity, final ArrayList photos) {
        super(activity, R.style.DialogTheme);
        this.photos = photos;
        this.activity = activity;
        this.listener = null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_frames);
        final Window window = this.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, and only as tall as the grid
            // needs.
            window.setLayout(-1, -2);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            // 80 is Gravity.BOTTOM.
            attributes.gravity = 80;
            window.setAttributes(attributes);
        }
        final GridView gridView = (GridView) this.findViewById(R.id.lvItem);
        // With a null or empty list the grid gets no adapter and stays empty, and adapter stays
        // null too.
        if (this.photos != null && this.photos.size() != 0) {
            gridView.setAdapter(this.adapter = new PhotoPickAdapter());
            gridView.setOnItemClickListener(new ItemClickListener(this));
        }
        this.setCanceledOnTouchOutside(true);
    }

    public interface PhotoPickListener {
        void onPhotoPicked(final PhotoSource p0);
    }

    public final class PhotoPickAdapter extends BaseAdapter {
        @Override
        public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
            // Every load in this cell uses normal priority.
            Priority normal = Priority.NORMAL;
            final PhotoPickHolder photoPickHolder;
            // New cells store the photo view and spinner in a PhotoPickHolder tag; recycled cells
            // read them back.
            if (inflate == null) {
                inflate = PhotoPickDialog.this.getLayoutInflater().inflate(R.layout.item_dialogframes, viewGroup, false);
                (photoPickHolder = new PhotoPickHolder()).photoView = (SquarePhoto) inflate.findViewById(R.id.img);
                photoPickHolder.progressBar = (ProgressCircula) inflate.findViewById(R.id.progressBar);
                inflate.setTag(photoPickHolder);
            } else {
                photoPickHolder = (PhotoPickHolder) inflate.getTag();
            }
            final PhotoSource photoSource = PhotoPickDialog.this.photos.get(n);
            // Type 1 loads by resourceId and type 4 loads by index. Type 5 clears the cell and
            // returns the view without loading anything. Every other type loads from a URL, with
            // a spinner that PhotoLoadListener hides.
            if (photoSource.sourceType != 1) {
                if (photoSource.sourceType != 4) {
                    if (photoSource.sourceType == 5) {
                        // Clearing cancels any load still running for this recycled view, so an
                        // earlier row's image does not appear in it.
                        Glide.with(PhotoPickDialog.this.activity.getApplicationContext()).clear(photoPickHolder.photoView);
                        photoPickHolder.progressBar.setVisibility(View.GONE);
                        return inflate;
                    }
                    // Only URL loads show the spinner, and only they have a listener to hide it; a
                    // failed load shows dialogalert_error.
                    photoPickHolder.progressBar.setVisibility(View.VISIBLE);
                    Glide.with(PhotoPickDialog.this.activity.getApplicationContext()).load(photoSource.getUrl()).priority(normal).error(R.drawable.dialogalert_error).centerInside().listener(new PhotoLoadListener(photoPickHolder)).into(photoPickHolder.photoView);
                } else {
                    Glide.with(PhotoPickDialog.this.activity.getApplicationContext()).load(photoSource.index).priority(normal).centerInside().into(photoPickHolder.photoView);
                }
            } else {
                Glide.with(PhotoPickDialog.this.activity.getApplicationContext()).load(photoSource.resourceId).priority(normal).centerInside().into(photoPickHolder.photoView);
            }
            return inflate;
        }

        @Override
        public final int getCount() {
            // The adapter is only attached for a non-empty list, so photos is non-null here.
            return PhotoPickDialog.this.photos.size();
        }

        @Override
        public final Object getItem(final int i) {
            return null;
        }

        @Override
        public final long getItemId(final int i) {
            // The position doubles as the row id.
            return i;
        }

        public final class PhotoPickHolder {
            public SquarePhoto photoView;
            public ProgressCircula progressBar;
        }
    }
}
