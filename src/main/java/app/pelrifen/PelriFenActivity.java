/*
 * Builds a photo collage editor from photo paths passed in the launching intent. The first path is
 * decoded at a size derived from the screen width and handed to a Glide target. A horizontal tool
 * list opens dialogs that add image layers, borders, overlays, captions and text stickers to a
 * photo panel. Public fields hold the current layout, canvas size, panel mode, dialogs and
 * selection state, which the listener and task classes constructed with this activity read and
 * change. Saving hides slot buttons and a default caption, shows a progress dialog and runs a
 * background task. Back navigation asks for confirmation while edits are unsaved.
 */
package app.pelrifen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.nikartm.button.FitButton;
import com.rubberpicker.RubberSeekBar;
import com.view.MemeTextView;

import it.sephiroth.android.library.widget.HListView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.collage.ActivityResultHandler;
import app.collage.DialogUtils;
import app.collage.FileUtils;
import app.collage.LayerEditor;
import app.collage.PhotoFileUtils;
import app.collage.SharedPrefs;
import app.collage.TextDefaults;
import app.collage.ViewFlipperAnimator;
import app.collage.WindowUtils;
import app.collage2.PhotoSelectCallback;
import app.collage2.ViewUpdateTask;
import app.collage3.CollageFrame;
import app.collage3.PhotoLayout;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;
import app.crypto.PhotoFrameCatalog;
import app.photo.util.CollageUtils;
import app.scheduling.MultiCallback;
import app.settings.StoragePaths;
import app.ui.HighlightAdapter;
import app.ui.LayerAdapter;
import app.ui.PressActionListener;
import app.ui.PressActionListener2;
import app.collage.ui.TextApplyListener;
import app.collage.ui.CaptionDialog;
import app.collage.ui.ConfirmDialog;
import app.collage.ui.DrawingDialog;
import app.collage.ui.ImageEditDialog;
import app.collage.ui.ItemActionHandler;
import app.collage.ui.MainHandlerTask;
import app.collage.ui.MenuItemSelect;
import app.collage.ui.ProgressDialog;
import app.collage.ui.RewardDialog;
import app.collage.ui.StickerDialog;
import app.collage.ui.StickerDialog2;
import app.collage.ui.TextEditDialog;
import app.collage.ui.BackgroundLoadTask;
import app.collage.ui.UiUpdateTask;
import config.AppConfig;
import app.common.AdHelper;
import app.common.ScreenInfo;
import app.transform.ImageSizeParams;
import app.listener.LayerClickListener;
import app.text.NoteFinder;
import media.MediaScanner;
import views.ViewUtils;
import app.toast.Toaster;
import app.touch.ViewSelector;
import popup.PopupMenu;
import popup.PopupMenuItem;

/**
 * The fields are public because the listener, runnable and task classes receive this activity and
 * work on its state directly. Most dialogs are created lazily on first use and then reused.
 */
public class PelriFenActivity extends Activity {

    public static final int NO_LAYER = 0;
    /**
     * Made visible by setSavedState(false) and hidden again by setSavedState(true), so it marks
     * unsaved edits.
     */
    public ImageView saveStatusView;
    public SharedPrefs settings;
    /**
     * Set to this in onCreate and used as the context for the progress dialog and for looking up
     * slot photo views.
     */
    public PelriFenActivity host;
    /**
     * Keeps the image views attached through attach(); both selection callbacks walk its views
     * list to dim or restore every view other than the touched one.
     */
    public ViewSelector selector;
    public LayerEditor layerManager;
    public String saveTarget;
    public FrameLayout secondaryPanel;
    public ViewFlipperAnimator panelSwitcher;
    /**
     * Chooses the main panel height in updateCaption: 0 uses canvasSize, 1 uses canvasSize plus
     * extraHeight, 3 uses panelHeight, and any other value fills the remaining space with weight
     * 1.
     */
    public int panelMode = 0;
    /**
     * Set in onCreate to three quarters of the canvas, for example 810 for a 1080-pixel-wide
     * screen.
     */
    public int panelHeight = 0;
    public ProgressDialog progressDialog;
    public int extraHeight = 0;
    /**
     * This is replaced in onCreate by ScreenInfo.width; 500 applies only before that.
     */
    public int canvasSize = 500;
    public Uri photoUri;
    public boolean useResult = false;
    /**
     * Starts true, becomes false on any image click, and decides whether onBackClick asks before
     * finishing.
     */
    public boolean isSaved = true;
    /**
     * Null until chooseLayout finds a match; fitPhotoAt and saveImage read its slots without a
     * null check.
     */
    public PhotoLayout selectedLayout = null;
    public LinearLayout includePanel;
    public RelativeLayout photoPanel;
    /**
     * Set to true at the end of updateCaption, even when sizing the main panel failed.
     */
    public boolean textShown = false;
    public FrameLayout mainPanel;
    public DrawingDialog dialogHolder;
    /**
     * Replaced in initViews with a freshly built photo file name, so the empty default is only
     * seen before that.
     */
    public String backgroundKey = "";
    public LayerAdapter layerAdapter;
    public HListView layerList;
    public HListView toolList;
    public FitButton saveButton;
    /**
     * The source that loadOverlayImage draws into overlayView; while it is null, loadOverlayImage
     * does nothing.
     */
    public PhotoSource overlayItem;
    public RewardDialog zoomHelper;
    public StickerDialog imageLoader;
    public AdHelper adHelper;
    public MemeTextView captionView;
    /**
     * layouts holds the PhotoLayout list that chooseLayout searches by type; borders holds the
     * list from createBorderList.
     */
    public ArrayList layouts,
            borders;
    public ImageView overlayView, frameView;
    public Bitmap sourceBitmap;
    public int lastSelection = -1,
            defaultBorderRes = R.drawable.border12;
    public int frameIndex = -1;
    /**
     * The value -1 keeps the gravity set in the layout; any other value is applied to the caption
     * view in updateCaption.
     */
    public int captionGravity = -1;
    /**
     * Passed to selector.attach for every image view created by addPhotoView and addImageLayer, so
     * all added layers share this dimming behaviour.
     */
    public ViewSelector.ViewSelectorListener selectionCallback = new ViewSelector.ViewSelectorListener() {
        @Override
        public void onImageClick(ImageView imageView) {
            // This undoes the halving in onImageLongClick, capped at full opacity: 1.0 becomes 0.5
            // on select and goes back to 1.0 on release. Full restoration needs each select to be
            // paired with one release, because two selects leave 0.25 and one release only brings
            // that back to 0.5.
            for (View target : (ArrayList<View>) selector.views) {
                if (target != imageView) {
                    float newAlpha = target.getAlpha() * 2f;
                    if (newAlpha > 1.0f) {
                        newAlpha = 1.0f;
                    }
                    target.setAlpha(newAlpha);
                }
            }

            // Any click on an image marks the collage unsaved, whether or not anything changed.
            setSavedState(false);
        }

        @Override
        public void onImageLongClick(ImageView imageView) {
            // Halves the alpha of every other attached view so the pressed one stands out. For
            // example, 1.0 becomes 0.5, and onImageClick later doubles it back.
            for (View target : (ArrayList<View>) selector.views) {
                if (target != imageView) {
                    target.setAlpha(target.getAlpha() / 2f);
                }
            }
            // The preview and layer panel are refreshed only when a different image is pressed, so
            // a long press on the current image just dims the others.
            if (layerManager.currentImage != imageView) {
                layerManager.setPreviewImage(imageView);
                layerManager.showPanel();
            }
        }
    };
    public int selectionIndex = -1;
    public CaptionDialog textEditorDialog;
    public StickerDialog2 alphaDialog;
    public ImageEditDialog borderDialog;
    public TextEditDialog filterDialog;
    public ArrayList borderItems;
    public int defaultMargin = 15;
    public boolean enabledFlag = true;
    /**
     * Passed to ImageSizeParams in loadOverlayImage together with the main panel size.
     */
    public int scaleType = 1;
    /**
     * Filled in a fixed order in onCreate and shown by the tool list adapter; every index depends
     * on whether the ad entry was added first.
     */
    public ArrayList toolItems = new ArrayList();
    public String bgTag = "BG";

    /**
     * Position -1 picks a random layout. Any other value picks the first layout whose type equals
     * position; for example, 3 selects the first entry with type 3. When nothing matches,
     * selectedLayout keeps its previous value. In every case the include panel is cleared and the
     * selected root view, if any, is added back.
     */
    public static void chooseLayout(PelriFenActivity v, int position) {
        if (position != -1) {
            Iterator it = v.layouts.iterator();
            while (it.hasNext()) {
                PhotoLayout size = (PhotoLayout) it.next();
                if (size.type == position) {
                    v.selectedLayout = size;
                    break;
                }
            }
        } else {
            Random rand = new Random();
            // nextInt(7) yields 0 to 6, so this branch needs at least seven layouts in the list;
            // otherwise get throws.
            v.selectedLayout = (PhotoLayout) v.layouts.get(rand.nextInt(7));
        }
        // Clearing first detaches the previous layout's root view, so adding the same root again
        // does not fail because it already has a parent.
        v.includePanel.removeAllViews();
        if (v.selectedLayout != null) {
            v.includePanel.addView(v.selectedLayout.rootView);
        }
    }

    /**
     * Places a new ImageView of the given size at the left and top margins inside the photo panel,
     * registers it with the selector and shows the bitmap. A null bitmap only shows a toast and
     * adds nothing. On an out-of-memory or other error, the half-added view is removed so no empty
     * layer stays behind.
     */
    public final void addPhotoView(Bitmap bitmap, int width, int height, int top, int left, boolean isAddition) {
        if (bitmap == null) {
            Toaster.show(1, 3, getBaseContext(), getString(R.string.getphotofail));
            return;
        }

        ImageView imageView = new ImageView(getBaseContext());
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.setMargins(left, top, 0, 0);
            imageView.setLayoutParams(params);
            photoPanel.addView(imageView);
            selector.attach(imageView, this.selectionCallback);
            imageView.setImageBitmap(bitmap);
            // Posting defers ImageShowRunnable until the view is attached and the current layout
            // work is queued ahead of it; isAddition is passed through unchanged.
            imageView.post(new ImageShowRunnable(this, imageView, isAddition));
        } catch (OutOfMemoryError memoryError) {
            Toaster.show(1, 3, getBaseContext(), memoryError.getMessage());
            // Removal is wrapped because the error may occur before the view was added to the
            // panel.
            try {
                photoPanel.removeView(imageView);
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            Toaster.show(1, 3, getBaseContext(), e2.getMessage());
            try {
                photoPanel.removeView(imageView);
            } catch (Exception e3) {
            }
        }
    }

    /**
     * Source type 5 adds nothing. Other types get a view half the canvas in each direction,
     * centred, which Glide fills asynchronously with a progress placeholder. Types 1 and 4 load by
     * resource id, and every other type loads by URL. Example: canvas 1080 gives a 540 by 540 view
     * at margins 270, 270.
     */
    public final void addImageLayer(PhotoSource item) {
        int childSize = canvasSize / 2;
        Priority priority = Priority.HIGH;
        if (item.sourceType != 5) {
            ImageView imageView = new ImageView(getBaseContext());
            try {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(childSize, childSize);
                int offset = (canvasSize - childSize) / 2;
                params.setMargins(offset, offset, 0, 0);
                imageView.setLayoutParams(params);
                photoPanel.addView(imageView);
                selector.attach(imageView, this.selectionCallback);
                RequestBuilder<Drawable> request;
                if (item.sourceType == 1 || item.sourceType == 4) {
                    request = Glide.with(getApplicationContext())
                            .load(Integer.valueOf(item.resourceId))
                            .priority(priority)
                            .placeholder(
                                    R.drawable.progress_animation);
                    // Resource loads report to ImageLoadCallback2 with only the view, while URL
                    // loads pass the source item to GlideLoadCallback as well.
                    request.listener(new ImageLoadCallback2(this, imageView)).into(imageView);
                    return;
                }
                request = Glide.with(getApplicationContext())
                        .load(item.getUrl())
                        .priority(priority)
                        .placeholder(
                                R.drawable.progress_animation);
                request.listener(new GlideLoadCallback(this, item, imageView)).into(imageView);
                return;
            } catch (OutOfMemoryError memoryError) {
                Toaster.show(1, 3, getBaseContext(), memoryError.getMessage());
                try {
                    photoPanel.removeView(imageView);
                } catch (Exception e) {
                }
            } catch (Exception e2) {
                Toaster.show(1, 3, getBaseContext(), e2.getMessage());
                try {
                    photoPanel.removeView(imageView);
                } catch (Exception e3) {
                }
            }
        }

    }

    /**
     * Creates the tool dialog once and shows it only if it is not already open, listing the
     * frame's stickers under its title. Frames with count 8, as the Overlay entry built in
     * onCreate, also get an alpha bar. That bar maps the overlay view's 0 to 1 alpha onto 0 to
     * 255; for example, 0.5 starts the bar at 127, and moving it to 255 restores full opacity.
     */
    public final void showFunctionDialog(CollageFrame collageItem) {
        CollageFrame collageItem2 = collageItem;
        if (this.alphaDialog == null) {
            this.alphaDialog = new StickerDialog2(this, new ToolSelectListener(this));
        }
        if (this.alphaDialog != null && !this.alphaDialog.isShowing()) {
            this.alphaDialog.show();
            this.alphaDialog.showStickers(collageItem2.title, collageItem2);
            if (collageItem2.count == 8) {
                this.alphaDialog.setupAlphaBar((int) (this.overlayView.getAlpha() * 255.0f), new RubberSeekBar.OnRubberSeekBarChangeListener() {
                    @Override
                    public final void onStartTrackingTouch(RubberSeekBar rubberSeekBar) {
                    }

                    @Override
                    public final void onStopTrackingTouch(RubberSeekBar rubberSeekBar) {
                    }

                    @Override
                    public final void onProgressChanged(RubberSeekBar rubberSeekBar, int value, boolean fromUser) {
                        PelriFenActivity.this.overlayView.setAlpha(((float) value) / 255.0f);
                    }
                });
            }
        }

    }

    /**
     * The caption dialog is built once with the current caption view, the storage mode and a
     * TextApplyListener. Its panel is looked up after show(), since a dialog's content is usually
     * created when it is first shown; the null check covers a missing panel.
     */
    public final void showTextEditor() {
        if (this.textEditorDialog == null) {
            this.textEditorDialog = new CaptionDialog(this, captionView, StoragePaths.mode, new TextApplyListener(this));
        }
        this.textEditorDialog.show();
        LinearLayout textPanel = (LinearLayout) this.textEditorDialog.findViewById(R.id.textPanel);
        if (textPanel != null) {
            textPanel.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * The edit dialog is built once. Each call clears the preview's colour filter and resets
     * colorFilter to -1, so no filter carries over from the last use. A non-null item is loaded
     * into the dialog.
     */
    public final void showBorderDialog(PhotoSource selectedItem) {
        if (this.borderDialog == null) {
            this.borderDialog = new ImageEditDialog(this, new ImageEditDialog.EditListener() {
                public final void onDismiss() {
                }

                public final void onImageSelected(Bitmap bitmap) {
                    if (bitmap != null) {
                        int childSize = PelriFenActivity.this.canvasSize / 2;
                        // The view is half the canvas in both directions, placed a quarter of the
                        // canvas from the top. It is centred horizontally.
                        // Example: canvas 500 gives a 250 x 250 view at left
                        // 125, top 125.
                        PelriFenActivity.this.addPhotoView(bitmap, childSize, childSize, PelriFenActivity.this.canvasSize / 4, (PelriFenActivity.this.canvasSize - childSize) / 2, true);
                    }
                    // The tool dialog is closed after a choice, even when the returned bitmap is
                    // null.
                    DialogUtils.dismiss(PelriFenActivity.this.alphaDialog);
                }
            });
        }
        this.borderDialog.show();
        this.borderDialog.findViewById(R.id.panel).setBackgroundResource(R.color.grey);
        ImageEditDialog dialog = this.borderDialog;
        ImageView preview = dialog.imageView;
        if (preview != null) {
            preview.clearColorFilter();
        }
        dialog.colorFilter = -1;
        if (selectedItem != null) {
            this.borderDialog.loadImage(selectedItem);
        }
    }

    /**
     * Reuses one progress dialog with a 500 ms duration. NullPointerException and
     * BadTokenException are swallowed; the latter is what showing a dialog throws when the
     * activity window is no longer valid.
     */
    public final void showProgress() {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this.host, false);
            }
            if (this.progressDialog.messageView != null) {
                this.progressDialog.messageView.setText(R.string.Processing);
            }
            this.progressDialog.durationMs = 500;
            this.progressDialog.show();
        } catch (NullPointerException | WindowManager.BadTokenException e) {
        }
    }

    /**
     * Builds a four-entry edit menu for a slot with ids 1 (border), 2 (remove border), 4 (vertical
     * flip) and 3 (horizontal flip). Every entry stays open after a tap, so several edits can
     * follow one another. PhotoSelectCallback receives the chosen id together with the slot.
     */
    public final void showEditMenu(View currentView, final PhotoSlot item) {
        PopupMenu addItem = new PopupMenu(this, 1);
        PopupMenuItem itemVer = new PopupMenuItem(4, R.drawable.ico_flip_vertical, getString(R.string.Vertical));
        PopupMenuItem itemHor = new PopupMenuItem(3, R.drawable.ico_flip_horizontal, getString(R.string.Horizontal));
        PopupMenuItem changeBorder = new PopupMenuItem(1, R.drawable.pborder1, getString(R.string.Border));
        PopupMenuItem removeBorder = new PopupMenuItem(2, R.drawable.dialogalert_error, getString(R.string.RemoveBorder));
        addItem.setTitle(R.string.Edit);
        addItem.addItem(changeBorder);
        addItem.addItem(removeBorder);
        addItem.addItem(itemVer);
        addItem.addItem(itemHor);
        changeBorder.stayOpen = true;
        removeBorder.stayOpen = true;
        itemVer.stayOpen = true;
        itemHor.stayOpen = true;
        addItem.listener = new PhotoSelectCallback(this, item);
        addItem.show(currentView);
    }

    /**
     * The setup order matters. canvasSize must be set before the decode size and panelHeight are
     * computed, and the activity finishes early when no photo paths are passed. initViews must
     * bind the panels before the layer editor and tool list are created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        WindowUtils.applyStatusBarColor(this, "#2f363f");
        // The mode is appended to the preference keys read in updateCaption, for example
        // "KEY_TEXTSIZE4", and is passed to the caption dialog.
        StoragePaths.mode = 4;
        setContentView(R.layout.activity_pelrifen);
        host = this;

        WindowUtils.applyCutoutMode(this);

        FileUtils.createAppDirectories(getBaseContext());
        this.settings = new SharedPrefs(this);
        this.selector = new ViewSelector();
        this.selector.active = true;
        includePanel = findViewById(R.id.include);
        mainPanel = findViewById(R.id.mainpanel);
        this.layouts = CollageUtils.createBlurList(this);
        // Each entry pairs a preview drawable with a border drawable. The third argument is
        // another drawable or MEASURED_STATE_MASK, whose value 0xFF000000 is also opaque black as
        // a colour int.
        ArrayList items = new ArrayList();
        items.add(new PhotoSource(R.drawable.pborderno, R.drawable.border12, R.drawable.border14));
        items.add(new PhotoSource(R.drawable.pborder13, R.drawable.border13, R.drawable.border14));
        items.add(new PhotoSource(R.drawable.pborder11, R.drawable.border11, R.drawable.border17));
        items.add(new PhotoSource(R.drawable.pborder5, R.drawable.border5, ViewCompat.MEASURED_STATE_MASK));
        items.add(new PhotoSource(R.drawable.pborder8, R.drawable.border8, ViewCompat.MEASURED_STATE_MASK));
        items.add(new PhotoSource(R.drawable.pborder1, R.drawable.border1, ViewCompat.MEASURED_STATE_MASK));
        items.add(new PhotoSource(R.drawable.pborder2, R.drawable.border2, ViewCompat.MEASURED_STATE_MASK));
        items.add(new PhotoSource(R.drawable.pborder6, R.drawable.border6, ViewCompat.MEASURED_STATE_MASK));
        items.add(new PhotoSource(R.drawable.pborder7, R.drawable.border7, ViewCompat.MEASURED_STATE_MASK));
        items.add(new PhotoSource(R.drawable.pborder9, R.drawable.border9, ViewCompat.MEASURED_STATE_MASK));
        items.add(new PhotoSource(R.drawable.pborder10, R.drawable.border10, ViewCompat.MEASURED_STATE_MASK));
        this.borderItems = items;
        this.borders = CollageUtils.createBorderList();
        this.canvasSize = ScreenInfo.width;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getStringArray can return null, so both a missing extra and an empty array end in
        // finish().
        String[] newFiles = new String[0];
        if (extras != null) {
            newFiles = extras.getStringArray("LIST_PHOTO");
        }
        if (newFiles == null || newFiles.length == 0) {
            // Returning here skips every later step, so fields such as toolList and panelSwitcher
            // stay null for the rest of this instance's life.
            finish();
            return;
        }
        this.saveTarget = intent.getStringExtra("SAVETO");
        this.useResult = intent.getBooleanExtra("USE_ActivityForResult", false);
        this.photoUri = Uri.parse("file://" + newFiles[0]);
        // Decode size: the shorter side gets the canvas size plus a fifth, the other keeps the aspect ratio
        int loadWidth = this.canvasSize;
        int padding = loadWidth / 5;
        int loadHeight = loadWidth;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeStream fills only outWidth and outHeight and
            // allocates no pixels.
            opt.inJustDecodeBounds = true;
            InputStream boundsStream = getContentResolver().openInputStream(this.photoUri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, opt);
            } finally {
                if (boundsStream != null) {
                    try {
                        boundsStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            float realWidth = (float) opt.outWidth;
            float realHeight = (float) opt.outHeight;
            // Example with canvas 1000 and padding 200: a 3000 by 4000 portrait image gives 1200
            // by 1600, and a 4000 by 3000 landscape image gives 1600 by 1200.
            if (realWidth < realHeight) {
                loadWidth = this.canvasSize + padding;
                loadHeight = (int) ((((float) loadWidth) / realWidth) * realHeight);
            } else {
                loadHeight = this.canvasSize + padding;
                loadWidth = (int) ((((float) loadHeight) / realHeight) * realWidth);
            }
            // If either axis ends up zero or negative after the float-to-int cast, that axis is
            // reset to canvasSize plus padding and the other is recomputed from the image ratio.
            if (loadWidth <= 0) {
                loadWidth = this.canvasSize + padding;
                loadHeight = (int) ((((float) loadWidth) / realWidth) * realHeight);
            }
            if (loadHeight <= 0) {
                loadHeight = this.canvasSize + padding;
                loadWidth = (int) ((((float) loadHeight) / realHeight) * realWidth);
            }
            Log.e("", "----------------------------------------------------");
            Log.e("", loadWidth + " --- " + loadHeight);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // With both caches bypassed, the photo is decoded fresh each time, and override with
        // centerCrop yields a bitmap of exactly loadWidth by loadHeight.
        RequestBuilder<Bitmap> request = Glide.with(getApplicationContext()).asBitmap()
                .load(this.photoUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(loadWidth, loadHeight)
                .centerCrop();
        // The bitmap reaches ThisPhotoTarget asynchronously, after the rest of onCreate has set up
        // the views and the layer editor.
        request.into(new ThisPhotoTarget(this));
        initViews();
        this.layerManager = new LayerEditor();
        this.layerManager.addLayer(this, new MultiCallback(this));
        this.layerManager.bindMainPanel(this);
        this.layerList = findViewById(R.id.listLayer);
        // The adapter shows the layer editor's addedImages list, so layers added through the
        // editor appear in this list.
        LayerAdapter layerAdapter = new LayerAdapter(this, this.layerManager.addedImages, new LayerClickListener(5, this));
        this.layerAdapter = layerAdapter;
        this.layerList.setAdapter(layerAdapter);
        this.layerList.setOnItemClickListener(new MenuItemSelect(5, this));
        // The ad entry exists only when ads are not removed, which moves every later tool entry
        // one position down.
        if (!AppConfig.adsRemoved) {
            this.toolItems.add(new CollageFrame(-2));
        }
        this.toolItems.add(new CollageFrame(R.drawable.hls_tools));
        this.toolItems.add(new CollageFrame(getString(R.string.Layer), R.drawable.hl_layer, new AdapterRefreshListener(this)));
        this.toolItems.add(new CollageFrame(getString(R.string.Color), R.drawable.hl_color, new RandomColorListener(this)));
        this.toolItems.add(new CollageFrame(getString(R.string.Blur), R.drawable.hl_blur, new BlurSeekListener(this)));
        ArrayList ayoutList = new ArrayList();
        ayoutList.add(new PhotoSource(R.drawable.stype_grid_squarer, 0, 0));
        ayoutList.add(new PhotoSource(R.drawable.stype_grid_vertical, 1, 0));
        ayoutList.add(new PhotoSource(R.drawable.stype_grid_horizontal, 3, 0));
        this.toolItems.add(new CollageFrame(getString(R.string.Form), R.drawable.stype_grid_horizontal, new RandomPickListener(this, ayoutList)));
        ArrayList photoSources = new ArrayList();
        // A second layout list is built here, and only each layout's spacing and type are copied
        // into the tool's sources.
        Iterator it = CollageUtils.createBlurList(this).iterator();
        while (it.hasNext()) {
            PhotoLayout layout = (PhotoLayout) it.next();
            photoSources.add(new PhotoSource(layout.spacing, 0, layout.type));
        }
        // The same photoSources list backs both the tool's items and its listener, so the listener
        // looks up what the user sees.
        this.toolItems.add(new CollageFrame("Form", getString(R.string.layout), R.drawable.hl_layout, photoSources, 7, new RandomApplyListener(this, photoSources)));
        ArrayList overlayItems = ViewUtils.overlayItems();
        this.toolItems.add(new CollageFrame(getString(R.string.Overlay), R.drawable.hl_ovelay, overlayItems, 8, new FilterItemListener(this, overlayItems)));
        ArrayList lists = CollageUtils.createFrameList();
        this.toolItems.add(new CollageFrame(getString(R.string.Frames), R.drawable.hl_gridframes, lists, 11, new ImageItemListener(this, lists)));
        ArrayList frames = CollageUtils.createBorderList();
        this.toolItems.add(new CollageFrame("BorderSmall", getString(R.string.Border), R.drawable.hl_bordersmall, frames, 7, new RandomClick(this, frames)));
        this.toolItems.add(new CollageFrame(getString(R.string.Caption), R.drawable.hl_caption, new EditorClickListener(this)));
        this.toolItems.add(new CollageFrame(R.drawable.hl_addphoto, 5, getString(R.string.AddPhoto)));
        if (this.toolItems != null) {
            this.toolItems.add(new CollageFrame(getString(R.string.paint), R.drawable.hl_paint, new PopupClickListener(this)));
        }
        // Text items are merged in order: NoteFinder, MediaScanner, then TextDefaults.
        ArrayList items2 = NoteFinder.textItems();
        items2.addAll(MediaScanner.textItems());
        items2.addAll(TextDefaults.textItems());
        this.toolItems.add(new CollageFrame(R.drawable.hls_text));
        this.toolItems.add(new CollageFrame(getString(R.string.Text), R.drawable.hl_sms, items2, 2, new ToolClickListener(this)));
        ArrayList styles = AppConfig.textStickers();
        this.toolItems.add(new CollageFrame("Text Sticker", R.drawable.hl_text, styles, 12, new BorderToolListener(this)));
        ArrayList effects = AppConfig.feelStickers();
        this.toolItems.add(new CollageFrame("Feel", R.drawable.hl_feel, effects, 12, new ShadowToolListener(this)));
        ArrayList styles2 = NoteFinder.fireTextItems();
        this.toolItems.add(new CollageFrame("Fire", "Fire", R.drawable.fca_firetext, styles2, 12, this, false, new OpacityToolListener(this)));
        ArrayList extra = NoteFinder.neonTextItems();
        this.toolItems.add(new CollageFrame("Neon", "Neon", R.drawable.fca_neon, extra, 12, this, false, new RotateToolListener(this)));
        ArrayList lightTexts = NoteFinder.lightTextItems();
        this.toolItems.add(new CollageFrame("Light", "Light", R.drawable.fca_light, lightTexts, 12, this, false, new FlipToolListener(this)));
        // An empty hook that subclasses may override; anything it adds lands between the Light
        // entry and the hls_other entry.
        setupExtras();
        this.toolItems.add(new CollageFrame(R.drawable.hls_other));
        this.toolItems.add(new CollageFrame(getString(R.string.Tutorial), R.drawable.hl_tutorial, new TutorialClickListener(this)));
        PhotoFrameCatalog.addReviewAndMoreItems(this, this.toolItems);
        this.panelSwitcher = new ViewFlipperAnimator(this);
        this.toolList = findViewById(R.id.listFuntion);
        // All tool entries are added before the adapter is attached. Long clicks go to
        // ToolSelectListener and plain clicks to ItemActionHandler.
        this.toolList.setAdapter(new HighlightAdapter(this, this.toolItems));
        this.toolList.setOnItemLongClickListener(new ToolSelectListener(this));
        this.toolList.setOnItemClickListener(new ItemActionHandler(this));
        this.panelHeight = (canvasSize * 3) / 4;
        RelativeLayout editorPanel = findViewById(R.id.editorPanel);
        // Posting runs RelayoutRunnable once the editor panel has been laid out, so it can work
        // with measured sizes.
        editorPanel.post(new RelayoutRunnable(this, editorPanel));
    }

    public void setupExtras() {
    }

    /**
     * Releases the native ad held by the tool list adapter, if there is one. The null checks cover
     * an onCreate that finished early, before toolList was bound.
     */
    @Override
    public final void onDestroy() {
        if (this.toolList != null && !(this.toolList.getAdapter() == null || ((HighlightAdapter) this.toolList.getAdapter()).nativeAd == null)) {
            ((HighlightAdapter) this.toolList.getAdapter()).nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Key code 4 is the back key. When a secondary panel is showing, back returns the flipper to
     * its first child; only from the first child does it reach onBackClick. Returning true
     * consumes the event either way.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        if (this.panelSwitcher.flipper.getDisplayedChild() != 0) {
            this.panelSwitcher.showFirstChild();
        } else {
            onBackClick(null);
        }
        return true;
    }

    /**
     * The ad helper is created once and loaded again on any resume where it is not yet loaded. A
     * progress dialog left open, for example by a save, is dismissed.
     */
    @Override
    public final void onResume() {
        if (!AppConfig.adsRemoved) {
            if (this.adHelper == null) {
                this.adHelper = new AdHelper(this);
            }
            if (!this.adHelper.isLoaded()) {
                this.adHelper.load();
            }
        }
        DialogUtils.dismiss(this.progressDialog);
        super.onResume();
    }

    /**
     * First sizes the main panel for the current panelMode and posts ViewUpdateTask to run after
     * that change. It then binds the caption view and applies the saved text size, text, font and
     * gravity, all read from preferences keyed by StoragePaths.mode. The stored text is trimmed
     * and padded with three spaces on each side, so "Hi" becomes "   Hi   ".
     */
    public final void updateCaption() {
        try {
            LinearLayout.LayoutParams layoutParams;
            if (this.panelMode == 0) {
                // A width of -1 is MATCH_PARENT, and weight 0 keeps the fixed height from growing.
                layoutParams = new LinearLayout.LayoutParams(-1, this.canvasSize, 0.0f);
            } else if (this.panelMode == 1) {
                layoutParams = new LinearLayout.LayoutParams(-1, this.canvasSize + this.extraHeight, 0.0f);
            } else if (this.panelMode == 3) {
                layoutParams = new LinearLayout.LayoutParams(-1, this.panelHeight, 0.0f);
            } else {
                // Both -1 values are MATCH_PARENT, and weight 1 lets the panel take the remaining
                // space in its parent.
                layoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
            }
            layoutParams.setMargins(0, 0, 0, 0);
            mainPanel.setLayoutParams(layoutParams);
            mainPanel.post(new ViewUpdateTask(3, this));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        this.textShown = true;
        this.captionView = findViewById(R.id.tvwText);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the stored size is in scaled pixels.
        captionView.setTextSize(2, (float) settings.readInt("KEY_TEXTSIZE" + StoragePaths.mode, TextDefaults.getTextSize()));
        captionView.setText("   " + settings.readString("KEY_CAPTIONTEXT" + StoragePaths.mode, TextDefaults.getMessageHint()).trim() + "   ");
        String fontName = settings.readString("KEY_FONTNAME" + StoragePaths.mode, TextDefaults.getFontFileName());
        // This is outside the try block, so a font name that is neither under assets/fonts nor
        // kept with its "fonts2/" folder makes createFromAsset throw out of this method.
        Typeface tf = Typeface.createFromAsset(host.getAssets(), fontName.startsWith("fonts2/") ? fontName : "fonts/" + fontName);
        captionView.setTypeface(tf);
        captionView.setOnClickListener(new PressActionListener(9, this));
        if (this.captionGravity != -1) {
            // The parent type decides which LayoutParams subclass to cast to; casting to the wrong
            // one would throw ClassCastException.
            if (captionView.getParent() instanceof FrameLayout) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) captionView.getLayoutParams();
                params.gravity = captionGravity;
                captionView.setLayoutParams(params);
            }
            if (captionView.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) captionView.getLayoutParams();
                params.gravity = captionGravity;
                captionView.setLayoutParams(params);
            }
        }
    }

    /**
     * Draws the main panel into a new ARGB_8888 bitmap and, when it is shorter than 1440 pixels,
     * scales it up to 1440 tall with the same aspect ratio. Panels 1440 pixels or taller are kept
     * at their own size. It returns null when allocation fails or when the panel has a zero
     * measured size, because createBitmap throws in that case and the exception is caught.
     */
    public final Bitmap captureBitmap() {
        Bitmap resultBitmap = null;
        try {
            runOnUiThread(new UiUpdateTask(2, this));
            if (this.mainPanel == null) {
                this.mainPanel = findViewById(R.id.mainpanel);
            }
            resultBitmap = Bitmap.createBitmap(this.mainPanel.getMeasuredWidth(), this.mainPanel.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            // draw() paints the panel from the canvas origin where it stands; laying it out at 0,0 from
            // this worker thread would move the shown panel and touch the view tree off the UI thread.
            this.mainPanel.draw(canvas);
            if (resultBitmap.getHeight() < 1440) {
                // Example: a 1080 by 1080 panel gives ratio 1.333 and a 1440 by 1440 result.
                float ratio = ((float) 1440) / ((float) resultBitmap.getHeight());
                // Passing false for filter makes the scaling use nearest-neighbour sampling
                // instead of bilinear filtering.
                resultBitmap = Bitmap.createScaledBitmap(resultBitmap, (int) (ratio * ((float) resultBitmap.getWidth())), 1440, false);
            }
            runOnUiThread(new MainHandlerTask(1, this));
        } catch (OutOfMemoryError memoryError) {
            memoryError.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    /**
     * With resetLayout set, the photo view with id img1 first gets match-parent FrameLayout
     * params. Only slot 0 is then zoomed, after layout, so the photo covers its view: the larger
     * of the width and height fill ratios, plus one, is capped at 4. Example: a 1000 by 1000 view
     * showing a 1000 by 500 rect gives 2 + 1 = 3.
     */
    public final void fitPhotoAt(final int slotIndex, boolean resetLayout) {
        final PhotoSlot slot = (PhotoSlot) selectedLayout.getSlots().get(slotIndex);
        if (resetLayout && slot.findPhotoView(this.host).getId() == R.id.img1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            slot.findPhotoView(this.host).setLayoutParams(params);
        }
        if (slotIndex == 0) {
            slot.findPhotoView(this.host).post(new Runnable() {
                @Override
                public final void run() {
                    RectF bounds = slot.findPhotoView(PelriFenActivity.this.host).getDisplayRect();
                    // No picture yet (a new layout's background is still loading): it is fitted when it comes.
                    if (bounds == null) return;
                    float minScale = 1.0f;
                    if (slot.findPhotoView(PelriFenActivity.this.host).getMeasuredWidth() > bounds.right - bounds.left) {
                        minScale = ((float) slot.findPhotoView(PelriFenActivity.this.host).getMeasuredWidth()) / (bounds.right - bounds.left);
                    }
                    // The height ratio, when the photo is shorter than the view, replaces the width ratio
                    float scale = (slot.findPhotoView(PelriFenActivity.this.host).getMeasuredHeight() > bounds.bottom - bounds.top
                            ? ((float) slot.findPhotoView(PelriFenActivity.this.host).getMeasuredHeight()) / (bounds.bottom - bounds.top)
                            : minScale) + 1.0f;
                    if (scale > 4.0f) {
                        scale = 4.0f;
                    }
                    if (scale != 1.0f) {
                        PhotoView photoView = slot.findPhotoView(PelriFenActivity.this.host);
                        // The zoom pivots on half of the display rect's right and bottom edges,
                        // and false applies it without animation.
                        float f = bounds.right / 2.0f;
                        float f2 = bounds.bottom / 2.0f;
                        photoView.setScale(scale, f, f2, false);

                    }
                }
            });
        }
    }

    /**
     * Binds the save button, the unsaved marker, the photo panel and the overlay and frame views
     * that the layer methods use; this must run before any layer is added. The save button is
     * wired to PressActionListener2 with code 7.
     */
    public void initViews() {
        int size = getResources().getConfiguration().screenLayout;
        this.saveButton = findViewById(R.id.btnSave);
        this.saveStatusView = findViewById(R.id.tvwIsSave);
        this.photoPanel = findViewById(R.id.panel);
        this.overlayView = findViewById(R.id.overlay);
        this.frameView = findViewById(R.id.frame);
        this.saveButton.setOnClickListener(new PressActionListener2(7, this));
        this.backgroundKey = PhotoFileUtils.buildPhotoFileName();
    }

    /**
     * Hides each slot's button so it is not drawn into the output, skipping slots whose button
     * lookup throws NullPointerException. The caption is hidden too while it still shows the
     * default hint. The save itself runs as BackgroundLoadTask on a single worker thread, with a
     * main-looper Handler for posting back.
     */
    public final void saveImage() {
        if (selectedLayout.getSlots() != null) {
            Iterator it = selectedLayout.getSlots().iterator();
            while (it.hasNext()) {
                try {
                    ((PhotoSlot) it.next()).findButton(this.host).setVisibility(View.GONE);
                } catch (NullPointerException nullPointerException) {
                }
            }
        }
        if (this.captionView != null && this.captionView.getText().toString().trim().equals(TextDefaults.getMessageHint())) {
            ViewUtils.setVisibility(this.captionView, View.GONE);
        }
        showProgress();
        ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
        saveExecutor.execute(new BackgroundLoadTask(4, this, new Handler(Looper.getMainLooper())));
        // shutdown() still lets the submitted task run to the end and then lets the worker thread
        // exit.
        saveExecutor.shutdown();
    }

    /**
     * Result code 0 is RESULT_CANCELED and -1 is RESULT_OK; canceled and any other codes are
     * ignored. Request 567 adds the first returned path as a sticker. Every OK result, 567
     * included, is then passed to ActivityResultHandler.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 0) {
            if (resultCode != -1) {
                return;
            }
            if (requestCode == 567) {
                if (data != null) {
                    String path = Objects.requireNonNull(data.getStringArrayExtra("all_path"))[0];
                    if (path == null || path.equals("")) {
                        Toaster.show(0, 3, getBaseContext(), getString(R.string.getphotofail));
                    } else {
                        this.imageLoader.addSticker(path);
                    }
                } else {
                    Toaster.show(0, 3, getBaseContext(), getString(R.string.getphotofail));
                }
            }
            ActivityResultHandler.handleActivityResult(this, requestCode, data, new ShareImageHandler(this));
        }
    }

    /**
     * Keeps isSaved and the visibility of the unsaved marker in step; saved hides the marker, and
     * unsaved shows it.
     */
    public final void setSavedState(boolean newState) {
        this.isSaved = newState;
        if (!newState) {
            ViewUtils.setVisibility(this.saveStatusView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(this.saveStatusView, View.GONE);
        }
    }

    /**
     * Loads the overlay at its original size, then transforms it with the main panel's current
     * width and height and scaleType before setting it on the overlay view. LoadCallbackP receives
     * the result.
     */
    public final void loadOverlayImage() {
        if (this.overlayItem != null) {
            Glide.with(getApplicationContext()).load(this.overlayItem.getUrl()).override(Target.SIZE_ORIGINAL).priority(Priority.HIGH).listener(new LoadCallbackP(this)).apply(RequestOptions.bitmapTransform(new ImageSizeParams(this.mainPanel.getWidth(), this.mainPanel.getHeight(), this.scaleType))).into(this.overlayView);
        }
    }

    /**
     * When edits are unsaved, it shows a confirm dialog whose positive callback finishes the
     * activity; the other callbacks are empty, so they leave the activity open. When everything is
     * saved, it finishes at once. The view argument is not read, which is why onKeyDown can pass
     * null.
     */
    public void onBackClick(View view) {
        if (!this.isSaved) {
            ConfirmDialog iOSDialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
                public final void onCancel() {
                }

                public final void onExtra() {
                }

                public final void onNegative() {
                }

                public final void onNeutral() {
                }

                public final void onPositive() {
                    PelriFenActivity.this.finish();
                }
            });
            iOSDialog.show();
            iOSDialog.setIconResource(R.drawable.dialogalert_info);
            iOSDialog.setIconColor("#FFFFCA28");
            iOSDialog.setTitleText(getString(R.string.Photonotsaved));
            iOSDialog.setContentText(getString(R.string.keepEditingQuestion));
            iOSDialog.setPositiveText(getString(R.string.Keepediting));
            iOSDialog.setNegativeText(getString(R.string.Leave));
            return;
        }
        finish();
    }
}
