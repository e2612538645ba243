/*
 * Bottom-anchored dialog that shows one randomly chosen item from photos, skipping excluded
 * indices, with buttons to draw another item and to save the current one. pickRandomPhoto disables
 * saving, shows the progress view and chooses selectedIndex. It then either sets the item's
 * resource directly or loads its URL with Glide, re-enabling saving when the image arrives.
 * onCreate must find imageView, progressView and saveButton before its first pickRandomPhoto call,
 * since that method uses all three. The random and save buttons and taps on the root go to
 * listener classes that receive this dialog.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.nikartm.button.FitButton;
import com.hmomeni.progresscircula.ProgressCircula;

import java.util.List;
import java.util.Random;

import app.collage3.PhotoSource;
import app.ui.MenuClickListener;
import views.ViewUtils;

public final class RandomPhotoDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    public interface PhotoPickListener {
        void onPhotoSelected(int index, PhotoSource photo);
    }

    public ImageView imageView;
    public String title;
    public PhotoPickListener listener;
    public List<PhotoSource> photos;
    /**
     * -1 until the first pick; afterwards it is the index on screen, which the next pick rejects
     * on each try.
     */
    public int selectedIndex = -1;
    public ProgressCircula progressView;
    public Activity activity;
    /**
     * May be null or empty, meaning no index is excluded.
     */
    public int[] excludedIndices;
    public FitButton saveButton;

    public final void pickRandomPhoto() {
        this.saveButton.setEnabled(false);
        ViewUtils.setVisibility(this.progressView, View.VISIBLE);
        ViewUtils.setVisibility(this.imageView, View.INVISIBLE);
        // Up to 10 tries for an index that is neither excluded nor the one already shown
        for (int i = 0; i < 10; i++) {
            // photos must hold at least one item, since nextInt throws for a bound of zero. With 3
            // photos, index 0 excluded and 1 on screen, only 2 is accepted, so each try succeeds
            // one time in three.
            int n = new Random().nextInt(this.photos.size());
            boolean allowed = true;
            if (this.excludedIndices != null && this.excludedIndices.length > 0) {
                for (int excluded : this.excludedIndices) {
                    if (n == excluded) {
                        allowed = false;
                        break;
                    }
                }
            }
            if (n == this.selectedIndex) {
                allowed = false;
            }
            if (allowed) {
                this.selectedIndex = n;
                break;
            }
        }
        // If all ten tries were rejected, selectedIndex keeps its previous value; on the first
        // call the first index that is not excluded is used instead.
        if (this.selectedIndex < 0) {
            this.selectedIndex = firstAllowedIndex();
        }
        PhotoSource photo = this.photos.get(this.selectedIndex);
        switch (photo.sourceType) {
            // Type 5 changes nothing, so the progress view stays up and saving stays disabled.
            case 5:
                break;
            case 1:
            case 4:
                // Both types draw resourceId as the background after clearing any Glide load still
                // aimed at the view, so a late URL load cannot replace it.
                Glide.with(this.activity.getApplicationContext()).clear(imageView);
                imageView.setBackgroundResource(photo.resourceId);
                ViewUtils.setVisibility(imageView, View.VISIBLE);
                ViewUtils.setVisibility(progressView, View.GONE);
                saveButton.setEnabled(true);
                break;
            default:
                // Loads at original size with high priority and a cross-fade from the previous
                // drawable.
                Glide.with(this.activity.getApplicationContext())
                        .load(photo.getUrl())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.HIGH)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public final boolean onLoadFailed(GlideException exceptionGlide, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure only the spinner is hidden; the image stays invisible
                                // and the save button stays disabled until another pick.
                                ViewUtils.setVisibility(progressView, View.GONE);
                                // Returning false lets Glide carry on and update the target as
                                // usual.
                                return false;
                            }

                            @Override
                            public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ViewUtils.setVisibility(imageView, View.VISIBLE);
                                ViewUtils.setVisibility(progressView, View.GONE);
                                RandomPhotoDialog.this.saveButton.setEnabled(true);
                                return false;
                            }
                        })
                        .into(this.imageView);
        }
    }

    /**
     * Scans from 0 for the first index not in excludedIndices and returns 0 if every index is
     * excluded; 4 photos excluding {0, 1} give 2.
     */
    private int firstAllowedIndex() {
        for (int i = 0; i < this.photos.size(); i++) {
            boolean excluded = false;
            if (this.excludedIndices != null) {
                for (int e : this.excludedIndices) {
                    if (e == i) {
                        excluded = true;
                        break;
                    }
                }
            }
            if (!excluded) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_random2);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.dimAmount = 0.7f;
            windowAttributes.gravity = Gravity.BOTTOM;
            window.setAttributes(windowAttributes);
        }
        this.imageView = (ImageView) findViewById(R.id.img);
        this.progressView = (ProgressCircula) findViewById(R.id.progressBar);
        TextView mTitleMessage = null;
        // The title view is looked up only when a title was given; otherwise it keeps the layout's
        // own visibility.
        if (this.title != null) {
            mTitleMessage = (TextView) findViewById(R.id.dialog_title);
        }
        if (mTitleMessage != null) {
            mTitleMessage.setText(this.title);
            mTitleMessage.setVisibility(View.VISIBLE);
        }
        FitButton mBtnRandom = (FitButton) findViewById(R.id.btnRandom);
        mBtnRandom.setOnClickListener(new MenuClickListener(6, this));
        FitButton mBtnSave = (FitButton) findViewById(R.id.btnSave);
        this.saveButton = mBtnSave;
        mBtnSave.setOnClickListener(new OptionClickListener(6, this));
        LinearLayout root = (LinearLayout) findViewById(R.id.root);
        if (root != null) {
            root.setOnClickListener(new MenuClickListener2(2, this));
        }
        ViewGroup panel = (ViewGroup) findViewById(R.id.panel);
        if (panel != null) {
            panel.setOnClickListener(new NoOpClickListener2());
        }
        // Runs after saveButton is assigned, since pickRandomPhoto disables it first thing.
        pickRandomPhoto();
        setCanceledOnTouchOutside(true);
    }

    /**
     * excludeIndices is stored as the same array reference, so later changes to the array affect
     * later picks.
     */
    public RandomPhotoDialog(Activity activity, List<PhotoSource> images, String title, int[] excludeIndices, PhotoPickListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.title = title;
        this.listener = listener;
        this.photos = images;
        this.excludedIndices = excludeIndices;
    }
}
