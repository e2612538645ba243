/*
 * Shows a full-screen, dimmed grid of frame thumbnails built from the Note_Photo list in frames.
 * FrameGridAdapter renders each row: it reuses cells through a FrameHolder tag, shows a favourite
 * icon for items with isFavoris, and loads the image path with Glide. ImageRequestHolder handles
 * the failed loads. entries pairs frame names with grid positions, so show can scroll to the one
 * whose name equals lastSelectedName before the dialog appears. Clicks and scrolling are handed to
 * ItemClickHandler and ScrollListener, each given this dialog.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.main.PhotoFramesItem_Activity;

import app.ui.MenuClickListener;
import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FramesDialog extends Dialog {
    public static final int DEFAULT_INDEX;
    /**
     * show searches this list in order; the first entry whose name matches wins.
     */
    public ArrayList<FrameEntry> entries;
    public FrameChangeListener listener;
    public Box<Note_Photo> photoSource;
    /**
     * Compared with FrameEntry names in show; entries with a null name never match.
     */
    public String lastSelectedName;
    public boolean scrollEnabled;
    /**
     * Row source for the adapter; getCount reads its size with no null check, so it must stay
     * non-null.
     */
    public List<Note_Photo> frames;
    // -111 marks a resource that has not been set
    public int backgroundRes;
    /**
     * Starts at -111; getView sets it to the default placeholder colour resource on first use.
     */
    public int placeholderColor;
    /**
     * When set, used as the placeholder resource for every thumbnail instead of the default
     * colour.
     */
    public int tintColor;
    public Activity activity;
    public GridView gridView;
    public FrameGridAdapter adapter;

    /**
     * photoSource arrives as an untyped Box and is stored as Box<Note_Photo>; the three resource
     * fields start unset.
     */
    public FramesDialog(final Activity activity, final Box photoSource, final FrameChangeListener listener) {
        super(activity, R.style.DialogTheme2);
        this.entries = new ArrayList<>();
        this.frames = new ArrayList<>();
        this.scrollEnabled = true;
        this.lastSelectedName = "";
        this.placeholderColor = -111;
        this.photoSource = photoSource;
        this.backgroundRes = -111;
        this.tintColor = -111;
        this.activity = activity;
        this.listener = listener;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_framesmain);
        if (getWindow() != null) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // 0.8 strongly darkens what lies behind the dialog window.
            attributes.dimAmount = 0.8f;
            getWindow().setAttributes(attributes);
        }
        if (getWindow() != null) {
            getWindow().setLayout(-1, -1);
        }
        final View view = findViewById(R.id.view1);
        if (view != null) {
            view.setOnClickListener(new MenuClickListener(3, this));
        }
        this.gridView = (GridView) findViewById(R.id.lvItem);
        // The click handler gets DEFAULT_INDEX, which is always 0.
        this.gridView.setOnItemClickListener(new ItemClickHandler(this, DEFAULT_INDEX));
        this.gridView.setOnScrollListener(new ScrollListener(this));
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void show() {
        // gridView is only set by onCreate, and super.show is what runs onCreate on the first
        // show. So unless create() was called earlier, the very first show skips the scroll.
        if (this.gridView != null) {
            try {
                final Iterator<FrameEntry> iterator = this.entries.iterator();
                while (iterator.hasNext()) {
                    final FrameEntry frameEntry = iterator.next();
                    if (frameEntry.name != null && frameEntry.name.equals(this.lastSelectedName)) {
                        // Selecting before super.show makes the grid open already scrolled to that
                        // frame.
                        this.gridView.setSelection(frameEntry.position);
                        break;
                    }
                }
            } catch (NullPointerException ex) {
            }
        }
        super.show();
    }

    /**
     * position starts at 0 and is public, so it can be set later; name is fixed.
     */
    public static final class FrameEntry {
        public int position;
        public final String name;

        public FrameEntry(final String name) {
            this.position = DEFAULT_INDEX;
            this.name = name;
        }
    }

    public interface FrameChangeListener {
    }

    public final class FrameGridAdapter extends BaseAdapter {
        public final FramesDialog dialog = FramesDialog.this;
        /**
         * One 300 ms cross-fade factory shared by the Glide requests of every row.
         */
        public DrawableCrossFadeFactory roundedTransform = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

        @Override
        public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
            final FrameHolder frameHolder;
            // A new cell stores its two image views in a FrameHolder tag; a recycled one reads
            // them back.
            if (inflate == null) {
                inflate = FramesDialog.this.getLayoutInflater().inflate(R.layout.item_dialog_frames, viewGroup, false);
                (frameHolder = new FrameHolder()).imageView = (ImageView) inflate.findViewById(R.id.img);
                frameHolder.favoriteIcon = (ImageView) inflate.findViewById(R.id.imgFavorite);
                inflate.setTag(frameHolder);
            } else {
                frameHolder = (FrameHolder) inflate.getTag();
            }
            // When unset, the cell keeps the background from its layout.
            if (FramesDialog.this.backgroundRes != -111) {
                inflate.setBackgroundResource(FramesDialog.this.backgroundRes);
            }
            if (FramesDialog.this.placeholderColor == -111) {
                FramesDialog.this.placeholderColor = R.color.placeholderSialogFramesMain;
            }
            if (FramesDialog.this.frames != null && FramesDialog.this.frames.size() != 0) {
                final Note_Photo item = FramesDialog.this.frames.get(n);
                final String imagePath = item.getImagePath();
                // Example: tintColor -111 keeps the default colour as placeholder; any other value
                // is used as the placeholder resource.
                int placeholderRes = R.color.placeholderSialogFramesMain;
                final int tintColor = FramesDialog.this.tintColor;
                if (tintColor != -111) {
                    placeholderRes = tintColor;
                }
                // Both branches are needed because a recycled cell may still show the previous
                // row's icon state; visibility is changed only when it differs.
                if (item.isFavoris) {
                    if (frameHolder.favoriteIcon.getVisibility() != View.VISIBLE) {
                        frameHolder.favoriteIcon.setVisibility(View.VISIBLE);
                    }
                } else if (frameHolder.favoriteIcon.getVisibility() != View.GONE) {
                    frameHolder.favoriteIcon.setVisibility(View.GONE);
                }
                // Loaded through the application context, so the request is not bound to the
                // activity lifecycle. Errors show the bgimgloaderor2 drawable and go to
                // ImageRequestHolder.
                Glide.with(FramesDialog.this.activity.getApplicationContext()).load(imagePath).priority(Priority.HIGH).transition(DrawableTransitionOptions.withCrossFade(this.roundedTransform)).placeholder(placeholderRes).error(R.drawable.bgimgloaderor2).centerInside().listener(new ImageRequestHolder(item, frameHolder)).into(frameHolder.imageView);
            }
            return inflate;
        }

        @Override
        public final int getCount() {
            return FramesDialog.this.frames.size();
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

        public final class FrameHolder {
            public ImageView favoriteIcon;
            public ImageView imageView;
        }

        /**
         * The load listener of one row: a failed thumbnail is retried from the frames host
         * (ImageLoadTask 0), posted to the main looper.
         */
        public final class ImageRequestHolder implements RequestListener<Drawable> {
            public final FrameGridAdapter adapter = FrameGridAdapter.this;
            public final Note_Photo item;
            public final FrameHolder frameHolder;

            public ImageRequestHolder(Note_Photo item, FrameHolder frameHolder) {
                this.item = item;
                this.frameHolder = frameHolder;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide to put the error drawable into the view as usual.
                new Handler(Looper.getMainLooper()).post(new ImageLoadTask(this, item, frameHolder, 0));
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                // False lets Glide set the loaded drawable on the view itself.
                return false;
            }
        }
    }
}
