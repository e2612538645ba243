/*
 * Arranges the photos passed in the launching intent into one of a list of grid layouts, and lets
 * the user restyle the grid and stack extra images, stickers and text layers on a free canvas
 * above it. onCreate reads the photo paths, loads the layouts for the slot count, binds views in
 * initViews, builds the bottom tool menu and calls loadLayout(-1) to show a random layout. Later
 * actions call loadLayout with a layout type, or refreshLayoutPanel to restyle in place. Fields
 * such as backgroundColor, borderRes, cellMargin, layoutMode and canvasSize are the shared state
 * those methods read on each restyle. Edits mark the collage unsaved through setSavedState(false),
 * and the back key checks that flag before leaving; saving runs on a single-thread executor that
 * reports back through a main-looper handler.
 */
package app.collage2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.nativead.NativeAd;
import com.rubberpicker.RubberSeekBar;
import com.view.MemeTextView;
import com.view.ScaleImageView;

import it.sephiroth.android.library.widget.HListView;

import app.collage.ActivityResultHandler;
import app.collage.CallbackDispatcher;
import app.collage.DialogUtils;
import app.collage.EditorCallbacks;
import app.collage.FileUtils;
import app.collage.LayerEditor;
import app.collage.PhotoFileUtils;
import app.collage.SharedPrefs;
import app.collage.TextDefaults;
import app.collage.ViewFlipperAnimator;
import app.collage.WindowUtils;
import app.collage.ui.ActionDispatcher;
import app.collage.ui.BackgroundLoadTask;
import app.collage.ui.CaptionDialog;
import app.collage.ui.ConfirmDialog;
import app.collage.ui.DispatchClickListener2;
import app.collage.ui.DrawingDialog;
import app.collage.ui.ImageEditDialog;
import app.collage.ui.MenuItemSelect;
import app.collage.ui.MultiActionClickListener;
import app.collage.ui.OptionClickListener;
import app.collage.ui.PhotoPickDialog;
import app.collage.ui.ProgressDialog;
import app.collage.ui.RewardDialog;
import app.collage.ui.ShareClickListener;
import app.collage.ui.StickerDialog;
import app.collage.ui.StickerDialog2;
import app.collage.ui.StickerViewCallbacks;
import app.collage.ui.TaskRunnable;
import app.collage.ui.TextEditDialog;
import app.collage.ui.ToolActionListener;
import app.collage.ui.ToolbarClickListener;
import app.collage3.CollageFrame;
import app.collage3.PhotoLayout;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;
import app.common.AdHelper;
import app.common.ButtonListener;
import app.common.ScreenInfo;
import config.AppConfig;
import app.crypto.PhotoFrameCatalog;
import app.listener.UpdateResult;
import media.MediaScanner;
import app.toast.Toaster;
import app.photo.util.CollageUtils;
import popup.PopupMenu;
import popup.PopupMenuItem;
import app.scheduling.GlideImageCallback;
import app.scheduling.MultiCallback;
import app.settings.StoragePaths;
import app.text.NoteFinder;
import app.touch.ViewSelector;
import app.transform.ImageSizeParams;
import app.ui.HighlightAdapter;
import app.ui.LayerAdapter;
import app.ui.MenuClickListener;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GridCollageActivity extends Activity implements View.OnClickListener {
    /**
     * Points at this same instance once onCreate sets it. It is the context passed to the slot
     * view lookups and to Glide, so those calls need onCreate to have run.
     */
    public GridCollageActivity activity;
    /**
     * Raw list of PhotoLayout, filled once in onCreate for NUM_SLOT or for the photo count.
     * loadLayout picks from it by type or at random, and the Layout menu lists the same entries.
     */
    public ArrayList layouts;
    /**
     * Slot whose photo is replaced when request 170 returns; onActivityResult uses it without a
     * null check, so it must be set before that result arrives.
     */
    public PhotoSlot selectedCell;
    /**
     * Layout whose rootView sits in includeLayout. loadLayout, refreshLayoutPanel and saveCollage
     * read its slots; onDestroy sets it to null.
     */
    public PhotoLayout currentLayout;
    public ViewFlipperAnimator flipperHelper;
    public FrameLayout mainPanel;
    public FrameLayout subPanel;
    public FitButton saveButton;
    public MemeTextView captionView;
    public ImageView frameView;
    public ImageView overlayView;
    public ImageView saveIndicator;
    public LinearLayout includeLayout;
    /**
     * Picks the height of includeLayout in loadLayout: 0 gives canvasSize, 1 gives canvasSize plus
     * extraHeight, 3 gives panelHeight, and any other value gives height 0 with weight 1 so it
     * fills the space left.
     */
    public int layoutMode = DEFAULT_MODE;
    /**
     * Set in onCreate to three quarters of canvasSize after the first loadLayout, for example 810
     * for a canvasSize of 1080; it is read only in layoutMode 3.
     */
    public int panelHeight = 0;
    public int extraHeight = 0;
    /**
     * Stays true until the first change; see setSavedState.
     */
    public boolean saved = true;
    public SharedPrefs fileHelper;
    public RelativeLayout canvasPanel;
    public String saveName = "";
    /**
     * showPopupMenu compares its argument with this value to choose the full edit menu or the
     * file-only menu.
     */
    public int selectedType = 1;
    public HListView functionList;
    /**
     * Entry i is loaded into slot i of the current layout, so the list must hold at least as many
     * paths as the layout has slots.
     */
    public ArrayList photoPaths = new ArrayList();
    /**
     * Taken from the NUM_SLOT extra; -1 means absent, and the layouts are then chosen by the
     * number of photo paths.
     */
    public int slotCount = -1;
    public int pendingSlot = -1;
    public int previousSlot = -1;
    /**
     * Drawable set as the background of each slot frame; the tint from backgroundColor is applied
     * on top of it.
     */
    public int borderRes = R.drawable.border11;
    /**
     * Margin on all four sides of each slot frame, its text view and its scroll view.
     */
    public int cellMargin = 0;
    /**
     * Margin on all four sides of includeLayout, set on each loadLayout.
     */
    public int layoutMargin = 0;
    /**
     * Canvas width in pixels, from ScreenInfo or the display. Cell widths, sticker sizes,
     * panelHeight and canvasHeight are all derived from it.
     */
    public int canvasSize = 500;
    /**
     * Scale type given to photos as they load; loadLayout later sets CENTER_CROP on each slot of
     * ordinary layouts and CENTER on slot 1 of types 1000 to 1100, which overrides it there.
     */
    public ImageView.ScaleType photoScaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * Copied from canvasSize in onCreate before initViews, which uses it as the height of
     * canvasPanel, so the canvas starts square.
     */
    public int canvasHeight = 500;
    /**
     * Passed with the size of mainPanel to ImageSizeParams when loadCurrentImage loads the
     * overlay.
     */
    public int maxZoom = 1;
    /**
     * Tracks the image views added to canvasPanel; each one is registered through attach with
     * photoTouchListener, and the listener loops over its views list.
     */
    public ViewSelector selector;
    /**
     * The two callbacks undo each other: a long click halves the alpha of every other canvas view,
     * and a click doubles it again, capped at 1. For example a long click on A takes the others
     * from 1.0 to 0.5, and a click on A brings them back to 1.0.
     */
    public ViewSelector.ViewSelectorListener photoTouchListener = new ViewSelector.ViewSelectorListener() {
        @Override
        public void onImageClick(ImageView imageView) {
            for (int i = 0; i < selector.views.size(); i++) {
                View view2 = (View) selector.views.get(i);
                if (view2 != imageView) {
                    // Doubling takes 0.25 to 0.5 and 0.5 to 1.0; a view already at 1.0 would reach
                    // 2.0, which the next check cuts back to 1.0.
                    view2.setAlpha((float) (view2.getAlpha() * 2.0));
                    if (view2.getAlpha() > 1.0f) {
                        view2.setAlpha(1.0f);
                    }
                }
            }
            // A click counts as an edit, so the collage is marked unsaved.
            setSavedState(false);
        }

        @Override
        public void onImageLongClick(ImageView imageView) {
            for (int i = 0; i < selector.views.size(); i++) {
                View view2 = (View) selector.views.get(i);
                if (view2 != imageView) {
                    // Each long click halves again, so two long clicks in a row leave the other
                    // views at 0.25.
                    view2.setAlpha(view2.getAlpha() / 2.0f);
                }
            }
            // When the view is already the layer editor's preview image, the panel is not set up
            // again.
            if (layerManager.currentImage == imageView) {
                return;
            }
            layerManager.setPreviewImage(imageView);
            layerManager.showPanel();
        }
    };
    public AdHelper adHelper;
    public CaptionDialog textDialog;
    public StickerDialog2 seekDialog;
    public ImageEditDialog frameDialog;
    public StickerDialog photoLoader;
    public PhotoSource currentPhoto;
    public RewardDialog rewardDialog;
    public ProgressDialog progressDialog;
    /**
     * Records which list was last put into pickerDialog: 0 from onChangeDocClick, 1 from
     * onChangeNgangClick, 2 from onChangeVuongClick, -1 before any. The dialog's list and adapter
     * change only when the mode changes.
     */
    public int pickerMode = -1;
    public PhotoPickDialog pickerDialog;
    /**
     * CollageFrame entries shown by HighlightAdapter in functionList, in the order onCreate
     * appends them.
     */
    public ArrayList menuItems = new ArrayList();
    /**
     * Used as a color int and as the tint in PorterDuff MULTIPLY filters; -1 is opaque white, and
     * multiplying by white leaves a drawable as drawn.
     */
    public int backgroundColor = -1;
    public String backgroundTag = "BG";
    public LayerEditor layerManager;
    public LayerAdapter layerAdapter;
    public HListView layerList;
    public DrawingDialog dialogHelper;
    public TextEditDialog sizeDialog;
    public static final int DEFAULT_MODE = 0;

    /**
     * Only RESULT_OK results go on. Request 170 replaces the photo in selectedCell and request 567
     * adds a sticker; every OK result, including these two, then goes to ActivityResultHandler.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both early returns also skip the ActivityResultHandler call at the end.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 170 && data != null) {
            String[] paths = data.getStringArrayExtra("all_path");
            // Throws NullPointerException when the all_path extra is missing; an empty array fails
            // on paths[0].
            Objects.requireNonNull(paths);
            String path = paths[0];

            // dataImage starts empty. When the first path is the empty string, the path of the
            // intent's data Uri is used instead; any other value, null included, is used as it is.
            String dataImage = "";
            if (path != null && path.equals(dataImage)) {
                dataImage = data.getData().getPath();
            } else {
                dataImage = path;
            }
            // Caching is turned off in both memory and disk, so a new file written under an old
            // path still loads fresh. ImageSetCallback receives the same path.
            Glide.with(activity.getApplicationContext())
                    .load(dataImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new ImageSetCallback(this, dataImage))
                    .into(selectedCell.findPhotoView(activity));
            selectedCell.findPhotoView(activity).setScaleType(photoScaleType);
            // The slot's text view loses its click listener and text, so the slot no longer acts
            // as an empty placeholder once it holds a photo.
            selectedCell.findTextView(activity).setOnClickListener(null);
            selectedCell.findPhotoView(activity).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.alphachangeeffect));
            selectedCell.findTextView(activity).setText("");
            // The slot's button is shown and wired to EditorClickListener in mode 0.
            selectedCell.findButton(activity).setVisibility(View.VISIBLE);
            selectedCell.findTextView(activity).setBackgroundColor(backgroundColor);
            selectedCell.findButton(activity).setOnClickListener(new EditorClickListener(this, 0));
            // The no-argument Handler binds to the looper of this thread, the main thread here, so
            // EditorLayoutTask runs there about one second later.
            Handler handler = new Handler();
            handler.postDelayed(new EditorLayoutTask(this, 0), 1000);
            setSavedState(false);
            // temp.jpg in the temp directory is deleted first and the same path is then passed to
            // scanMediaFile.
            FileUtils.deleteFile(StoragePaths.getTempDirectory() + "temp.jpg");
            FileUtils.scanMediaFile(activity, StoragePaths.getTempDirectory() + "temp.jpg");
        }
        // A missing intent or an empty or null first path shows the getphotofail toast instead of
        // adding a sticker.
        if (requestCode == 567) {
            if (data != null) {
                String[] paths = data.getStringArrayExtra("all_path");
                Objects.requireNonNull(paths);
                String path = paths[0];
                if (path != null && !path.equals("")) {
                    photoLoader.addSticker(path);
                } else {
                    Toaster.show(0, 3, getBaseContext(), getString(R.string.getphotofail));
                }
            } else {
                Toaster.show(0, 3, getBaseContext(), getString(R.string.getphotofail));
            }
        }

        // Runs for every OK result, whatever the request code, with a new PhotoEditorCallback.
        ActivityResultHandler.handleActivityResult(this, requestCode, data, new PhotoEditorCallback(this));
    }

    /**
     * The argument selects the layout: -2 keeps the current layout and its attached view and only
     * reloads photos and restyles; -1 picks at random; any other value looks up a layout with that
     * type. Afterwards the container is sized, tinted and marked unsaved.
     */
    public final void loadLayout(int dope) {
        if (dope != -2) {
            // The old rootView is removed from includeLayout before a new layout is chosen, so
            // only one layout view is attached at a time.
            if (currentLayout != null) {
                includeLayout.removeAllViews();
                currentLayout = null;
            }
            ArrayList list = layouts;
            // Linear search by type; the first match wins, and when no layout has that type
            // currentLayout stays null and the photo block below is skipped.
            if (dope != -1) {
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        PhotoLayout photoLayout = (PhotoLayout) it.next();
                        if (photoLayout.type == dope) {
                            currentLayout = photoLayout;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } else {
                // With exactly two photos and more than 10 layouts, the last 10 are left out of
                // the draw. For example 14 layouts give nextInt(4), so index 0 to 3.
                int size = list.size();
                if (photoPaths.size() == 2 && size > 10) {
                    size -= 10;
                }
                try {
                    // nextInt needs a positive bound, so a size of 0 or less is raised to 1.
                    if (size <= 0) {
                        size = 1;
                    }
                    currentLayout = (PhotoLayout) layouts.get(new Random().nextInt(size));
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IndexOutOfBoundsException e2) {
                    currentLayout = (PhotoLayout) layouts.get(0);
                }
            }
        }
        // With -2 the root view is already attached, so it is not added a second time.
        if (currentLayout != null && currentLayout.rootView != null) {
            if (dope != -2) {
                includeLayout.addView(currentLayout.rootView);
            }
            // Slot i loads photoPaths entry i; a null slot is skipped but the index still moves
            // on, so each path stays tied to its slot position.
            for (int i = 0; i < currentLayout.getSlots().size(); i++) {
                PhotoSlot cell = (PhotoSlot) currentLayout.getSlots().get(i);
                if (cell != null) {
                    Glide.with(activity.getApplicationContext())
                            .load((String) photoPaths.get(i))
                            .skipMemoryCache(true)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(cell.findPhotoView(activity));
                    cell.findPhotoView(activity).setScaleType(photoScaleType);
                    cell.findTextView(activity).setOnClickListener(null);
                    cell.findTextView(activity).setText("");
                    cell.findTextView(activity).setBackgroundColor(backgroundColor);
                    // With fitToCell true the photo view and its two parents are sized to the cell
                    // width as well as getting the matrix listener.
                    applyCellParams(cell, true);
                    // The button, the text view, a long press and drag events on the photo get
                    // their own listeners; the drag listener carries the slot index i.
                    cell.findButton(activity).setOnClickListener(new MultiActionClickListener(3, this, cell));
                    cell.findTextView(activity).setOnClickListener(new ButtonListener(4, this, cell));
                    cell.findPhotoView(activity).setOnLongClickListener(new DragStartListener());
                    cell.findPhotoView(activity).setOnDragListener(new ImageDragListener(this, i, cell));
                    cell.findButton(activity).setVisibility(View.VISIBLE);
                }
            }
            // These ids exist only in some layouts; each lookup is null-checked, so a layout
            // without one just skips it.
            ScaleImageView imageView = (ScaleImageView) findViewById(R.id.imgVuong);
            if (imageView != null) {
                imageView.setOnClickListener(new ShareClickListener(6, this));
            }
            imageView = (ScaleImageView) findViewById(R.id.imgVuong2);
            if (imageView != null) {
                imageView.setOnClickListener(new MenuClickListener(10, this));
            }
            imageView = (ScaleImageView) findViewById(R.id.imgDoc);
            if (imageView != null) {
                imageView.setOnClickListener(new OptionClickListener(10, this));
            }
            imageView = (ScaleImageView) findViewById(R.id.imgNgang);
            if (imageView != null) {
                imageView.setOnClickListener(new EditorClickListener(this, 1));
            }
            imageView = (ScaleImageView) findViewById(R.id.imgNgang2);
            if (imageView != null) {
                imageView.setOnClickListener(new DispatchClickListener2(8, this));
            }
        }

        // includeLayout is looked up again only if it was never bound, so the sizing below has a
        // container.
        if (includeLayout == null) {
            includeLayout = (LinearLayout) findViewById(R.id.include);
        }
        // Worked example for canvasSize 1080: mode 0 gives a height of 1080, mode 1 gives 1080
        // plus extraHeight, mode 3 gives panelHeight (810 once onCreate has set it), and any other
        // mode gives height 0 with weight 1.
        LinearLayout.LayoutParams layoutParams = layoutMode == 0 ? new LinearLayout.LayoutParams(-1, canvasSize, 0.0f) : layoutMode == 1 ? new LinearLayout.LayoutParams(-1, canvasSize + extraHeight, 0.0f) : layoutMode == 3 ? new LinearLayout.LayoutParams(-1, panelHeight, 0.0f) : new LinearLayout.LayoutParams(-1, 0, 1.0f);
        layoutParams.setMargins(layoutMargin, layoutMargin, layoutMargin, layoutMargin);
        includeLayout.setLayoutParams(layoutParams);
        ((LinearLayout) includeLayout.getParent()).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
        // Types 1000 to 1100 are handled as a pair: only slot 0 gets the border, the margins and
        // the fit-to-cell sizing, while slot 1 keeps its own frame background, tinted, and shows
        // its photo centred without scaling. These layouts need at least two slots.
        if (currentLayout.type >= 1000 && currentLayout.type <= 1100) {
            ((PhotoSlot) currentLayout.getSlots().get(0)).findFrame(activity).setBackgroundResource(borderRes);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findFrame(activity).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
            ((PhotoSlot) currentLayout.getSlots().get(1)).findFrame(activity).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findTextView(activity).setBackgroundColor(backgroundColor);
            ((PhotoSlot) currentLayout.getSlots().get(1)).findTextView(activity).setBackgroundColor(backgroundColor);
            // One params object is shared by the frame, text view and scroll view of slot 0, so
            // all three get the same cellMargin.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
            layoutParams2.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findFrame(activity).setLayoutParams(layoutParams2);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findTextView(activity).setLayoutParams(layoutParams2);
            ((HorizontalScrollView) ((PhotoSlot) currentLayout.getSlots().get(0)).findPhotoView(activity).getParent().getParent()).setLayoutParams(layoutParams2);
            applyCellParams((PhotoSlot) currentLayout.getSlots().get(0), true);
            ((PhotoSlot) currentLayout.getSlots().get(1)).findPhotoView(activity).setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // Every slot of an ordinary layout gets the border, the tint, the margins and
            // CENTER_CROP; fitToCell is false, so only the matrix listener is installed and the
            // cell keeps its own size.
            for (PhotoSlot cell : (ArrayList<PhotoSlot>) currentLayout.getSlots()) {
                cell.findFrame(activity).setBackgroundResource(borderRes);
                cell.findFrame(activity).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
                cell.findTextView(activity).setBackgroundColor(backgroundColor);
                // A new params object is built for each slot and shared by that slot's three
                // views.
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
                layoutParams3.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
                cell.findFrame(activity).setLayoutParams(layoutParams3);
                cell.findTextView(activity).setLayoutParams(layoutParams3);
                ((HorizontalScrollView) cell.findPhotoView(activity).getParent().getParent()).setLayoutParams(layoutParams3);
                cell.findPhotoView(activity).setScaleType(ImageView.ScaleType.CENTER_CROP);
                applyCellParams(cell, false);
            }
        }
        // subPanel is looked up again on each call before its background is tinted.
        subPanel = (FrameLayout) findViewById(R.id.mainpanelsub);
        subPanel.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
        // framegg may be absent, in which case findViewById returns null and the
        // NullPointerException from getBackground is caught so the rest still runs.
        try {
            findViewById(R.id.framegg).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
        } catch (NullPointerException e3) {
        }
        // Changing the layout counts as an edit, and any progress dialog left open is dismissed.
        setSavedState(false);
        DialogUtils.dismiss(progressDialog);
    }

    /**
     * Puts the bitmap on canvasPanel as a new ImageView, width by height, with margin as its top
     * offset and dope as its left offset. The view is registered with the selector before the
     * bitmap is set, and ImageRevealTask runs after the view is posted. On OutOfMemoryError or any
     * other exception the message is shown and the view is removed again.
     */
    public final void addBitmapToCanvas(Bitmap bitmap, int width, int height, int margin, int dope, boolean animate) {
        // A null bitmap only shows the getphotofail toast; no view is created.
        if (bitmap == null) {
            Toaster.show(1, 3, getBaseContext(), getString(R.string.getphotofail));
            return;
        }
        ImageView imageView = new ImageView(getBaseContext());
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.setMargins(dope, margin, 0, 0);
            imageView.setLayoutParams(params);
            canvasPanel.addView(imageView);
            selector.attach(imageView, photoTouchListener);
            imageView.setImageBitmap(bitmap);
            // post defers the reveal until the view has gone through the UI queue after being
            // added.
            imageView.post(new ImageRevealTask(this, imageView, animate));
        } catch (OutOfMemoryError e) {
            Toaster.show(1, 3, getBaseContext(), e.getMessage());
            try {
                canvasPanel.removeView(imageView);
            } catch (Exception e2) {
            }
        } catch (Exception e3) {
            Toaster.show(1, 3, getBaseContext(), e3.getMessage());
            try {
                canvasPanel.removeView(imageView);
            } catch (Exception e4) {
            }
        }
    }

    /**
     * Adds a loading view for the source at the centre of the canvas, half its size on each side.
     * For example canvasSize 1080 gives a 540 by 540 box with both margins at 270. Sources of type
     * 1 and 4 load their drawable resource id; the others load their URL, with ImageLoadCallback
     * receiving the source.
     */
    public final void addStickerToCanvas(PhotoSource source) {
        int size = canvasSize / 2;
        Priority priority = Priority.HIGH;
        // type 5 sources are not placed on the canvas
        if (source.sourceType != 5) {
            ImageView imageView = new ImageView(getBaseContext());
            try {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                // The margin is half the space left over: (1080 - 540) / 2 = 270.
                int margin = (canvasSize - size) / 2;
                params.setMargins(margin, margin, 0, 0);
                imageView.setLayoutParams(params);
                canvasPanel.addView(imageView);
                // The view is attached to the selector before loading starts, so it reacts to
                // touches while the placeholder shows.
                selector.attach(imageView, photoTouchListener);
                int type = source.sourceType;
                if (type != 1 && type != 4) {
                    Glide.with(getApplicationContext())
                            .load(source.getUrl())
                            .priority(priority)
                            .placeholder(R.drawable.progress_animation)
                            .listener(new ImageLoadCallback(this, source, imageView))
                            .into(imageView);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Integer.valueOf(source.resourceId))
                            .priority(priority)
                            .placeholder(R.drawable.progress_animation)
                            .listener(new ImageViewLoadListener(this, imageView))
                            .into(imageView);
                }
            } catch (OutOfMemoryError e) {
                Toaster.show(1, 3, getBaseContext(), e.getMessage());
                try {
                    canvasPanel.removeView(imageView);
                } catch (Exception e2) {
                }
            } catch (Exception e3) {
                Toaster.show(1, 3, getBaseContext(), e3.getMessage());
                try {
                    canvasPanel.removeView(imageView);
                } catch (Exception e4) {
                }
            }
        }
    }

    /**
     * Does nothing until currentPhoto is set. It loads the original-size image into overlayView
     * through ImageSizeParams, which gets the current size of mainPanel and maxZoom; a panel not
     * yet laid out reports 0 for both sides.
     */
    public final void loadCurrentImage() {
        if (currentPhoto == null) {
            return;
        }
        Glide.with(getApplicationContext())
                .load(currentPhoto.getUrl())
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH)
                .listener(new DialogLoadListener(this))
                .apply(RequestOptions.bitmapTransform(new ImageSizeParams(mainPanel.getWidth(), mainPanel.getHeight(), maxZoom)))
                .into(overlayView);
    }

    /**
     * The view argument is not read; onKeyDown calls this with null. With unsaved changes a
     * confirm dialog opens; only its onPositive callback finishes the activity and the other
     * callbacks keep the editor open. A saved collage finishes at once.
     */
    public void onBackClick(View view) {
        if (!saved) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onPositive() {
                    finish();
                }

                @Override
                public void onNegative() {
                }

                @Override
                public void onNeutral() {
                }

                @Override
                public void onExtra() {
                }

                @Override
                public void onCancel() {
                }
            });
            confirmDialog.show();
            // Icon, color, title and texts are set after show() has been called.
            confirmDialog.setIconResource(R.drawable.dialogalert_info);
            confirmDialog.setIconColor("#FFFFCA28");
            confirmDialog.setTitleText(getString(R.string.Photonotsaved));
            confirmDialog.setContentText(getString(R.string.keepEditingQuestion));
            confirmDialog.setPositiveText(getString(R.string.Keepediting));
            confirmDialog.setNegativeText(getString(R.string.Leave));
            return;
        }
        finish();
    }

    /**
     * Only btnSave is handled. When a file named saveName already exists in the pictures folder
     * the user chooses: the positive choice builds a fresh name and saves, and the negative choice
     * saves under the current name; otherwise the save starts at once.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSave) {
            if (FileUtils.fileExists(StoragePaths.getPicturesFolderPath(getBaseContext()) + saveName)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        saveName = PhotoFileUtils.buildPhotoFileName();
                        saveCollage();
                    }

                    @Override
                    public void onNegative() {
                        saveCollage();
                    }

                    @Override
                    public void onNeutral() {
                    }

                    @Override
                    public void onExtra() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                confirmDialog.show();
                confirmDialog.setIconResource(R.drawable.ico_download_white_btn);
                confirmDialog.setContentText(getString(R.string.ReplacePhotoQuestion));
                // The title shows the existing file name and is clickable, with DeleteCallback
                // attached.
                confirmDialog.setClickableTitle(saveName + " \n" + getString(R.string.alreadyexisted), new DeleteCallback(this));
                confirmDialog.setPositiveText(getString(R.string.Replace));
                confirmDialog.setNegativeText(getString(R.string.Savetonewphoto));
                return;
            }
            saveCollage();
        }
    }

    /**
     * Hides each slot's button before the save task runs, opens the progress dialog, then runs
     * TaskRunnable kind 1 on a new single-thread executor. The handler on the main looper lets the
     * task post back to the UI thread.
     */
    public final void saveCollage() {
        // A null slot list skips the hiding; a slot without a button raises NullPointerException,
        // which is caught so the other slots are still handled.
        if (currentLayout.getSlots() != null) {
            for (PhotoSlot cell : (ArrayList<PhotoSlot>) currentLayout.getSlots()) {
                try {
                    cell.findButton(activity).setVisibility(View.GONE);
                } catch (NullPointerException e) {
                }
            }
        }
        showProgress();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new TaskRunnable(1, this, handler));
        // shutdown lets the queued task finish and then ends the executor's thread; a new executor
        // is made on each save.
        executor.shutdown();
    }

    /**
     * Empty hook called in onCreate between the text tools and the last menu group; a subclass can
     * override it to add menu items at that point.
     */
    public void setupOptions() {
    }

    /**
     * The dialog is created once and reused, with its message set to Processing and durationMs to
     * 500 on each call. NullPointerException and BadTokenException, which Android throws when a
     * window cannot be added to the activity, are caught so showing progress never ends the
     * caller's work.
     */
    public final void showProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity, false);
            }
            TextView textView = progressDialog.messageView;
            if (textView != null) {
                textView.setText(R.string.Processing);
            }
            ProgressDialog progressDialog2 = progressDialog;
            progressDialog2.durationMs = 500;
            progressDialog2.show();
        } catch (NullPointerException e) {
        } catch (WindowManager.BadTokenException e2) {
        }
    }

    /**
     * False marks the collage as changed and shows saveIndicator; true clears the flag and hides
     * it. Edits call it with false.
     */
    public final void setSavedState(boolean isSaved) {
        saved = isSaved;
        ImageView imageView = saveIndicator;
        // GONE is the default; only an unsaved state switches the indicator to VISIBLE.
        int i = View.GONE;
        if (!isSaved) {
            i = View.VISIBLE;
        }
        ViewUtils.setVisibility(imageView, i);
    }

    /**
     * Binds the main views, wires the save button, sets a new default save name and styles the
     * caption from SharedPrefs. The keys end with StoragePaths.mode, which onCreate sets to 3
     * beforehand, and fileHelper and activity must already be set.
     */
    public void initViews() {
        int i = getResources().getConfiguration().screenLayout;

        includeLayout = (LinearLayout) findViewById(R.id.include);
        saveButton = (FitButton) findViewById(R.id.btnSave);
        captionView = (MemeTextView) findViewById(R.id.tvwCaption);
        saveIndicator = (ImageView) findViewById(R.id.tvwIsSave);
        mainPanel = (FrameLayout) findViewById(R.id.mainpanel);
        canvasPanel = (RelativeLayout) findViewById(R.id.panel);
        overlayView = (ImageView) findViewById(R.id.overlay);
        frameView = (ImageView) findViewById(R.id.frame);
        saveButton.setOnClickListener(this);
        saveName = PhotoFileUtils.buildPhotoFileName();

        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the stored size is read as scaled pixels.
        captionView.setTextSize(2, fileHelper.readInt("KEY_TEXTSIZE" + StoragePaths.mode, TextDefaults.getTextSize()));
        // The stored caption is trimmed and then padded with three spaces on each side.
        captionView.setText("   " + fileHelper.readString("KEY_CAPTIONTEXT" + StoragePaths.mode, TextDefaults.getMessageHint()).trim() + "   ");

        String fontName = fileHelper.readString("KEY_FONTNAME" + StoragePaths.mode, TextDefaults.getFontFileName());

        // createFromAsset throws when the name is not an asset; the caption then keeps its default
        // typeface. A font picked from fonts2/ keeps that folder in its name.
        try {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), fontName.startsWith("fonts2/") ? fontName : "fonts/" + fontName);
            captionView.setTypeface(typeface);
        } catch (RuntimeException e) {
        }

        captionView.setOnClickListener(new ToolbarClickListener(9, this));

        // The canvas fills the width and is canvasHeight tall; the null check covers a layout
        // without the panel id.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, canvasHeight);
        View view = canvasPanel;
        if (view != null) {
            view.setLayoutParams(params);
        }

    }

    /**
     * The width comes from the slot's resourceId: 3 gives half of canvasSize, 2 gives two thirds,
     * any other value gives all of it; for canvasSize 1080 that is 540, 720 or 1080. With
     * fitToCell the photo view, its parent and its grandparent all take that width at full height.
     * The matrix-change listener is installed in every case.
     */
    public final void applyCellParams(PhotoSlot cell, boolean fitToCell) {
        int width = canvasSize;
        if (cell.resourceId == 3) {
            width /= 2;
        } else if (cell.resourceId == 2) {
            width = (width * 2) / 3;
        }
        if (fitToCell) {
            // The params types follow the nesting: the photo view takes LinearLayout params, its
            // parent takes FrameLayout params, and the grandparent is the HorizontalScrollView
            // that loadLayout casts to, which extends FrameLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -1);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, -1);
            FrameLayout.LayoutParams frameParams2 = new FrameLayout.LayoutParams(width, -1);
            ((View) cell.findPhotoView(activity).getParent()).setLayoutParams(frameParams);
            cell.findPhotoView(activity).setLayoutParams(params);
            ((View) cell.findPhotoView(activity).getParent().getParent()).setLayoutParams(frameParams2);
        }

        cell.findPhotoView(activity).setOnMatrixChangeListener(new UpdateResult(this, cell));
    }

    /**
     * The list is defaultStickers followed by squareStickers, horizontalStickers and
     * verticalStickers. The dialog is created with the first list it sees; the list and adapter
     * are replaced only when pickerMode changes, while the listener is replaced on every call so
     * the result goes to the latest view.
     */
    public void onChangeVuongClick(View view) {
        ArrayList data = defaultStickers();

        data.addAll(AppConfig.squareStickers());
        data.addAll(AppConfig.horizontalStickers());
        data.addAll(AppConfig.verticalStickers());
        if (pickerDialog == null) {
            pickerDialog = new PhotoPickDialog(this, data);
        }
        if (pickerMode != 2) {
            pickerMode = 2;
            pickerDialog.photos = data;
            BaseAdapter adapter = pickerDialog.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        pickerDialog.listener = new PhotoSelectCallback(this, view);
        pickerDialog.show();
    }

    /**
     * Same flow as onChangeVuongClick with mode 1, horizontalStickers first, and
     * CallbackDispatcher as the listener.
     */
    public void onChangeNgangClick(View view) {
        ArrayList data = defaultStickers();

        data.addAll(AppConfig.horizontalStickers());
        data.addAll(AppConfig.verticalStickers());
        data.addAll(AppConfig.squareStickers());
        if (pickerDialog == null) {
            pickerDialog = new PhotoPickDialog(this, data);
        }
        if (pickerMode != 1) {
            pickerMode = 1;
            pickerDialog.photos = data;
            BaseAdapter adapter = pickerDialog.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        pickerDialog.listener = new CallbackDispatcher(this, view);
        pickerDialog.show();
    }

    /**
     * Same flow with mode 0, verticalStickers first, and GlideImageCallback as the listener.
     */
    public void onChangeDocClick(View view) {
        ArrayList data = defaultStickers();

        data.addAll(AppConfig.verticalStickers());
        data.addAll(AppConfig.horizontalStickers());
        data.addAll(AppConfig.squareStickers());
        if (pickerDialog == null) {
            pickerDialog = new PhotoPickDialog(this, data);
        }
        if (pickerMode != 0) {
            pickerMode = 0;
            pickerDialog.photos = data;
            BaseAdapter adapter = pickerDialog.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        pickerDialog.listener = new GlideImageCallback(this, view);
        pickerDialog.show();
    }

    /**
     * Builds a new list on each call, so callers can append to it: 37 fixed asset paths followed
     * by x1.png to x26.png, 63 entries in all.
     */
    public static ArrayList defaultStickers() {
        ArrayList list = new ArrayList();
        list.add(new PhotoSource("pic/s1.png"));
        list.add(new PhotoSource("pic/s2.png"));
        list.add(new PhotoSource("pic/s3.png"));
        list.add(new PhotoSource("pic/s5.png"));
        list.add(new PhotoSource("pic/s7.png"));
        list.add(new PhotoSource("pic/s9.png"));
        list.add(new PhotoSource("pic/s11.png"));
        list.add(new PhotoSource("pic/s12.png"));
        list.add(new PhotoSource("pic/s13.png"));
        list.add(new PhotoSource("pic/s14.png"));
        list.add(new PhotoSource("pic/s15.png"));
        list.add(new PhotoSource("pic/s16.png"));
        list.add(new PhotoSource("pic/s17.png"));
        list.add(new PhotoSource("pic/s18.png"));
        list.add(new PhotoSource("pic/s19.png"));
        list.add(new PhotoSource("pic/s20.png"));
        list.add(new PhotoSource("pic/s23.png"));
        list.add(new PhotoSource("pic/s24.png"));
        list.add(new PhotoSource("pic/s25.png"));
        list.add(new PhotoSource("pic/s26.png"));
        list.add(new PhotoSource("pic/s27.png"));
        list.add(new PhotoSource("pic/s28.png"));
        list.add(new PhotoSource("pic/s29.png"));
        list.add(new PhotoSource("pic/s30.png"));
        list.add(new PhotoSource("pic/s31.png"));
        list.add(new PhotoSource("pic/s32.png"));
        list.add(new PhotoSource("pic/s33.png"));
        list.add(new PhotoSource("pic/s34.png"));
        list.add(new PhotoSource("pic/s35.png"));
        list.add(new PhotoSource("pic/s36.png"));
        list.add(new PhotoSource("pic/s37.png"));
        list.add(new PhotoSource("pic/s38.png"));
        list.add(new PhotoSource("pic/s39.png"));
        list.add(new PhotoSource("pic/s40.png"));
        list.add(new PhotoSource("pic/s41.png"));
        list.add(new PhotoSource("pic/s42.png"));
        list.add(new PhotoSource("pic/s43.png"));
        // The loop bounds are inclusive, giving paths x1 through x26.
        for (int i = 1; i <= 26; i++) {
            list.add(new PhotoSource("pic/x" + i + ".png"));
        }
        return list;
    }

    @Override
    public final void onDestroy() {
        // functionList is null when onCreate finished early for lack of photos.
        if (functionList != null && functionList.getAdapter() != null) {
            // The adapter is cast to HighlightAdapter to reach its NativeAd, which is destroyed
            // when present.
            NativeAd nativeAd = ((HighlightAdapter) functionList.getAdapter()).nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        // The layout reference is dropped before System.gc asks for a collection and the
        // superclass runs.
        currentLayout = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * Repeats the restyle half of loadLayout on the current layout, with the same background tint,
     * border, margins and scale types, without reloading photos or re-attaching views.
     * currentLayout must not be null, and types 1000 to 1100 need at least two slots.
     */
    public final void refreshLayoutPanel() {
        ((LinearLayout) includeLayout.getParent()).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
        if (currentLayout.type >= 1000 && currentLayout.type <= 1100) {
            ((PhotoSlot) currentLayout.getSlots().get(0)).findFrame(activity).setBackgroundResource(borderRes);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findFrame(activity).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
            ((PhotoSlot) currentLayout.getSlots().get(1)).findFrame(activity).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findTextView(activity).setBackgroundColor(backgroundColor);
            ((PhotoSlot) currentLayout.getSlots().get(1)).findTextView(activity).setBackgroundColor(backgroundColor);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
            layoutParams2.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findFrame(activity).setLayoutParams(layoutParams2);
            ((PhotoSlot) currentLayout.getSlots().get(0)).findTextView(activity).setLayoutParams(layoutParams2);
            ((HorizontalScrollView) ((PhotoSlot) currentLayout.getSlots().get(0)).findPhotoView(activity).getParent().getParent()).setLayoutParams(layoutParams2);
            applyCellParams((PhotoSlot) currentLayout.getSlots().get(0), true);
            ((PhotoSlot) currentLayout.getSlots().get(1)).findPhotoView(activity).setScaleType(ImageView.ScaleType.CENTER);
        } else {
            for (PhotoSlot cell : (ArrayList<PhotoSlot>) currentLayout.getSlots()) {
                cell.findFrame(activity).setBackgroundResource(borderRes);
                cell.findFrame(activity).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
                cell.findTextView(activity).setBackgroundColor(backgroundColor);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
                layoutParams3.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
                cell.findFrame(activity).setLayoutParams(layoutParams3);
                cell.findTextView(activity).setLayoutParams(layoutParams3);
                ((HorizontalScrollView) cell.findPhotoView(activity).getParent().getParent()).setLayoutParams(layoutParams3);
                cell.findPhotoView(activity).setScaleType(ImageView.ScaleType.CENTER_CROP);
                applyCellParams(cell, false);
            }
        }
        subPanel = (FrameLayout) findViewById(R.id.mainpanelsub);
        subPanel.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
        // Unlike loadLayout, the unsaved mark comes before the framegg tint, and no progress
        // dialog is dismissed.
        setSavedState(false);
        try {
            findViewById(R.id.framegg).getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
        } catch (NullPointerException e3) {
        }
    }

    @Override
    public final void onResume() {
        // Ads are handled only while AppConfig.adsRemoved is false; the helper is made once and
        // loads only when nothing is loaded yet.
        if (!AppConfig.adsRemoved) {
            if (adHelper == null) {
                adHelper = new AdHelper(this);
            }
            if (!adHelper.isLoaded()) {
                adHelper.load();
            }
        }
        // Any progress dialog still open when the activity comes back to the front is dismissed.
        DialogUtils.dismiss(progressDialog);

        super.onResume();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Code 4 is KeyEvent.KEYCODE_BACK; other keys go to the default handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        // Back first returns the flipper to its first child; only from there does it reach
        // onBackClick. Returning true keeps the default back action, which would finish the
        // activity, from running.
        if (flipperHelper.flipper.getDisplayedChild() != 0) {
            flipperHelper.showFirstChild();
        } else {
            onBackClick(null);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.applyFullscreen(this);
        WindowUtils.applyStatusBarColor(this, "#2f363f");
        // The mode must be set before initViews, whose preference keys end with it.
        StoragePaths.mode = 3;
        setContentView(R.layout.activity_gridcollage);

        // activity is set before initViews and loadLayout, which use it as their context.
        activity = this;
        WindowUtils.applyCutoutMode(this);
        FileUtils.createAppDirectories(this.getBaseContext());
        this.fileHelper = new SharedPrefs(this);
        this.selector = new ViewSelector();
        this.selector.active = true;
        this.canvasSize = ScreenInfo.width;
        // ScreenInfo is filled by MainActivity; an activity brought back without it measures here.
        if (this.canvasSize <= 0) {
            this.canvasSize = getResources().getDisplayMetrics().widthPixels;
        }
        // The canvas starts square, and initViews uses this height for canvasPanel.
        this.canvasHeight = this.canvasSize;
        Bundle extras = getIntent().getExtras();

        // the layouts are not loaded when the activity finishes for lack of photos
        boolean hasPhotos = true;
        // Without extras, photoPaths stays empty and slotCount stays -1, so layouts are requested
        // for a count of 0.
        if (extras != null) {
            this.slotCount = extras.getInt("NUM_SLOT", -1);
            this.photoPaths.clear();
            String[] photos = extras.getStringArray("LIST_PHOTO");
            if (photos == null || photos.length == 0) {
                // finish() does not return from onCreate, so it returns here: nothing below would
                // work without photos.
                finish();
                hasPhotos = false;
                return;
            } else {
                this.photoPaths.addAll(Arrays.asList(photos));
            }
        }

        // Layouts are loaded only once, by NUM_SLOT when given and otherwise by the number of
        // photos.
        if (hasPhotos && this.layouts == null) {
            this.layouts = this.slotCount != -1 ? AppConfig.getLayouts(this.activity, this.slotCount) : AppConfig.getLayouts(this.activity, this.photoPaths.size());
        }


        initViews();


        // The layer editor is built before the menus. layerAdapter is given
        // layerManager.addedImages and a DeleteCallback, and a tap in the layer list goes to
        // MenuItemSelect kind 2.
        this.layerManager = new LayerEditor();
        this.layerManager.addLayer(this, new StickerViewCallbacks(this));
        this.layerManager.bindMainPanel(this);
        this.layerList = (HListView) findViewById(R.id.listLayer);
        this.layerAdapter = new LayerAdapter(this, this.layerManager.addedImages, new DeleteCallback(this));
        this.layerList.setAdapter(this.layerAdapter);
        this.layerList.setOnItemClickListener(new MenuItemSelect(2, this));


        // A CollageFrame(-2) entry goes first in the menu, only while ads are not removed.
        if (!AppConfig.adsRemoved) {
            menuItems.add(new CollageFrame(-2));
        }

        menuItems.add(new CollageFrame((int) R.drawable.hls_tools));

        menuItems.add(new CollageFrame(getString(R.string.Layer), (int) R.drawable.hl_layer, new RefreshEmptyListener(this)));

        menuItems.add(new CollageFrame(getString(R.string.Color), (int) R.drawable.hl_color, new ColorPickListener(this)));
        ArrayList list = new ArrayList();
        list.add(new PhotoSource(R.drawable.stype_grid_squarer, 0, 0));
        list.add(new PhotoSource(R.drawable.stype_grid_vertical, 1, 0));
        list.add(new PhotoSource(R.drawable.stype_grid_max, 2, 0));
        list.add(new PhotoSource(R.drawable.stype_grid_horizontal, 3, 0));
        // The Form entry gets four grid-style entries whose second value runs from 0 to 3, handled
        // by RandomFrameListener.
        menuItems.add(new CollageFrame(getString(R.string.Form), (int) R.drawable.stype_grid_horizontal, new RandomFrameListener(this, list)));

        ArrayList list3 = new ArrayList();
        // The layout menu lists the layouts loadLayout picks from (chosen by NUM_SLOT when given),
        // so every id it offers is found there.
        Iterator it = this.layouts.iterator();
        while (it.hasNext()) {
            PhotoLayout photoLayout = (PhotoLayout) it.next();
            // Each layout becomes an entry holding its spacing as the image and its type as the
            // third value, the type that loadLayout searches for.
            list3.add(new PhotoSource(photoLayout.spacing, 0, photoLayout.type));
        }
        menuItems.add(new CollageFrame("Layout", getString(R.string.layout), (int) R.drawable.hl_layout, list3, 7, new FilterSelectListener(this, list3)));

        ArrayList overlays = ViewUtils.overlayItems();

        menuItems.add(new CollageFrame(getString(R.string.Overlay), (int) R.drawable.hl_ovelay, overlays, 8, new SelectionListener(this, overlays)));

        ArrayList border = CollageUtils.createFrameList();

        menuItems.add(new CollageFrame(getString(R.string.Frames), (int) R.drawable.hl_gridframes, border, 11, new ThumbnailAdapterListener(this, border)));

        ArrayList list4 = new ArrayList();
        // Each border entry pairs a preview drawable with the border drawable it stands for.
        list4.add(new PhotoSource(R.drawable.pborderno, R.drawable.border12, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder13, R.drawable.border13, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder11, R.drawable.border11, -16777216));

        list4.add(new PhotoSource(R.drawable.pborder8, R.drawable.border8, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder5, R.drawable.border5, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder2, R.drawable.border2, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder1, R.drawable.border1, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder7, R.drawable.border7, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder6, R.drawable.border6, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder9, R.drawable.border9, -16777216));
        list4.add(new PhotoSource(R.drawable.pborder10, R.drawable.border10, -16777216));
        menuItems.add(new CollageFrame("Border", getString(R.string.Border), (int) R.drawable.hl_border, list4, 7, new ColorFilterListener(this, list4)));

        menuItems.add(new CollageFrame(getString(R.string.Caption), (int) R.drawable.hl_caption, new RefreshClickListener(this)));

        menuItems.add(new CollageFrame(getString(R.string.BorderSize), (int) R.drawable.hl_size, new SeekBarSetupListener(this)));

        menuItems.add(new CollageFrame((int) R.drawable.hl_addphoto, 5, getString(R.string.AddPhoto)));

        if (this.menuItems != null) {
            this.menuItems.add(new CollageFrame(getString(R.string.paint), (int) R.drawable.hl_paint, new ShowPreviewDialogListener(this)));
        }



        // The Text entry lists items from NoteFinder, MediaScanner and TextDefaults, in that
        // order.
        ArrayList pm = NoteFinder.textItems();
        pm.addAll(MediaScanner.textItems());
        pm.addAll(TextDefaults.textItems());
        this.menuItems.add(new CollageFrame((int) R.drawable.hls_text));
        this.menuItems.add(new CollageFrame(getString(R.string.Text), (int) R.drawable.hl_sms, pm, 2, new FilterApplyListener(this)));
        this.menuItems.add(new CollageFrame("Text Sticker", (int) R.drawable.hl_text, AppConfig.textStickers(), 12, new ToolItemCallback(this)));
        this.menuItems.add(new CollageFrame("Feel", (int) R.drawable.hl_feel, AppConfig.feelStickers(), 12, new ToolItemCallbackB(this)));
        this.menuItems.add(new CollageFrame("Fire", "Fire", (int) R.drawable.fca_firetext, NoteFinder.fireTextItems(), 12, this, false, new FrameToolCallback(this)));
        this.menuItems.add(new CollageFrame("Neon", "Neon", (int) R.drawable.fca_neon, NoteFinder.neonTextItems(), 12, this, false, new ItemActionListener(this)));
        this.menuItems.add(new CollageFrame("Light", "Light", (int) R.drawable.fca_light, NoteFinder.lightTextItems(), 12, this, false, new CropSelectListener(this)));

        setupOptions();
        this.menuItems.add(new CollageFrame((int) R.drawable.hls_other));
        this.menuItems.add(new CollageFrame(getString(R.string.Tutorial), (int) R.drawable.hl_tutorial, new TutorialOpenListener(this)));
        PhotoFrameCatalog.addReviewAndMoreItems(this, this.menuItems);

        // flipperHelper must exist before onKeyDown reads its flipper.
        this.flipperHelper = new ViewFlipperAnimator(this);

        this.functionList = (HListView) findViewById(R.id.listFuntion);
        // Taps go to MultiCallback and long presses to ActionDispatcher kind 4.
        this.functionList.setAdapter(new HighlightAdapter(this, menuItems));
        this.functionList.setOnItemLongClickListener(new ActionDispatcher(4, this));
        this.functionList.setOnItemClickListener(new MultiCallback(this));
        // The first layout is picked at random after the menu is in place.
        loadLayout(-1);

        // panelHeight is set only after the first loadLayout; canvasSize 1080 gives 810.
        panelHeight = (canvasSize * 3) / 4;

        RelativeLayout editorPanel = findViewById(R.id.editorPanel);
        // BackgroundLoadTask is posted to editorPanel so it runs through the view's message queue,
        // after the setup above.
        editorPanel.post(new BackgroundLoadTask(3, this, editorPanel));


    }

    /**
     * The caption dialog is made once, bound to captionView, the current mode and EditorCallbacks.
     * After each show its textPanel is filled with backgroundColor; a missing panel is skipped.
     */
    public final void showTextDialog() {
        if (textDialog == null) {
            textDialog = new CaptionDialog(this, captionView, StoragePaths.mode, new EditorCallbacks(this));
        }
        textDialog.show();
        CaptionDialog captionDialog = textDialog;
        int i = backgroundColor;
        LinearLayout linearLayout = (LinearLayout) captionDialog.findViewById(R.id.textPanel);
        if (linearLayout != null) {
            linearLayout.setBackgroundColor(i);
        }
    }

    /**
     * The dialog is made once; its callback puts a non-null bitmap on the canvas and then
     * dismisses seekDialog in either case. On each show the panel turns grey, the preview's color
     * filter is cleared and colorFilter is reset to -1, and the given object, if any, is loaded.
     */
    public final void showFrameDialog(PhotoSource collageObject) {
        if (frameDialog == null) {
            frameDialog = new ImageEditDialog(this, new ImageEditDialog.EditListener() {
                @Override
                public void onImageSelected(Bitmap bitmap) {
                    if (bitmap != null) {
                        // The box is half the canvas on each side and centred: canvasSize 1000
                        // gives 500 by 500 at (250, 250).
                        addBitmapToCanvas(bitmap, canvasSize / 2, canvasSize / 2, canvasSize / 4, (canvasSize - canvasSize / 2) / 2, true);
                    }
                    DialogUtils.dismiss(seekDialog);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        frameDialog.show();
        ((FrameLayout) frameDialog.findViewById(R.id.panel)).setBackgroundResource(R.color.grey);
        ImageEditDialog imageEditDialog = frameDialog;
        ImageView previewView = imageEditDialog.imageView;
        if (previewView != null) {
            previewView.clearColorFilter();
        }
        imageEditDialog.colorFilter = -1;
        if (collageObject != null) {
            frameDialog.loadImage(collageObject);
        }
    }

    /**
     * Menu item ids 7, 4, 3 and 5 go with the file, vertical flip, horizontal flip and rotate
     * icons, and ToolActionListener handles the choice.
     */
    public final void showPopupMenu(View view, int i) {
        PopupMenu popupMenu = new PopupMenu(this, 1);
        // In the edit menu the file item keeps an empty label; the photo menu replaces it with a
        // labelled one.
        PopupMenuItem popupMenuItem = new PopupMenuItem(7, R.drawable.ico_file, "");
        PopupMenuItem popupMenuItem2 = new PopupMenuItem(4, R.drawable.ico_flip_vertical, "");
        PopupMenuItem popupMenuItem3 = new PopupMenuItem(3, R.drawable.ico_flip_horizontal, "");
        PopupMenuItem popupMenuItem4 = new PopupMenuItem(5, R.drawable.ico_rotate, "");
        // When i equals selectedType, the menu is titled Edit and gets the file, rotate and two
        // flip items. Otherwise it gets the photo title and only the file item.
        if (i == selectedType) {
            // The Edit title and its divider are shown only when the menu has a title view.
            if (popupMenu.titleView != null) {
                popupMenu.titleView.setText("Edit");
                popupMenu.contentView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
                popupMenu.titleView.setVisibility(View.VISIBLE);
            }
        } else {
            popupMenu.setTitle(R.string.SelectyourPhoto);
            popupMenuItem = new PopupMenuItem(7, R.drawable.ico_file, getString(R.string.PickFromFile));
        }
        if (i == selectedType) {
            popupMenu.addItem(popupMenuItem);
            popupMenu.addItem(popupMenuItem4);
            popupMenu.addItem(popupMenuItem2);
            popupMenu.addItem(popupMenuItem3);
        } else {
            popupMenu.addItem(popupMenuItem);
        }
        // The rotate and flip items are marked stayOpen while the file item is not; in the photo
        // menu they are marked but never added.
        popupMenuItem4.stayOpen = true;
        popupMenuItem2.stayOpen = true;
        popupMenuItem3.stayOpen = true;
        popupMenu.listener = new ToolActionListener(this);
        popupMenu.show(view);
    }

    /**
     * The dialog is made once and is shown only when it is not already showing, so a second tap
     * while it is open does nothing. Items of count 8 also get an alpha bar bound to overlayView.
     */
    public final void showOptionDialog(final CollageFrame collageFrame) {
        if (seekDialog == null) {
            seekDialog = new StickerDialog2(this, new PhotoEditorCallback(this));
        }
        if (seekDialog != null && !seekDialog.isShowing()) {
            seekDialog.show();
            seekDialog.showStickers(collageFrame.title, collageFrame);
            // overlay items get an opacity slider
            if (collageFrame.count == 8) {
                // The alpha maps from 0..1 to 0..255 with truncation: 0.5 gives 127. On change it
                // maps back, so 128 gives about 0.502.
                seekDialog.setupAlphaBar((int) (overlayView.getAlpha() * 255.0f), new RubberSeekBar.OnRubberSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(RubberSeekBar rubberSeekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(RubberSeekBar rubberSeekBar) {
                    }

                    @Override
                    public void onProgressChanged(RubberSeekBar rubberSeekBar, int i, boolean fromUser) {
                        overlayView.setAlpha(((float) i) / 255.0f);
                    }
                });
            }
        }
    }
}
