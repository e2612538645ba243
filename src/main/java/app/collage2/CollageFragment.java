package app.collage2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.nikartm.button.FitButton;
import com.main.AppActivity;
import com.rubberpicker.RubberSeekBar;

import it.sephiroth.android.library.widget.HListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.collage.ActivityResultHandler;
import app.collage.BackgroundTask;
import app.collage.DialogUtils;
import app.collage.FileUtils;
import app.collage.LayerEditor;
import app.collage.PhotoFileUtils;
import app.collage.SuggestionHelper;
import app.collage.ViewFlipperAnimator;
import app.collage.WindowUtils;
import app.collage.ui.ActionDispatcher;
import app.collage.ui.CallbackDispatcher;
import app.collage.ui.ConfirmDialog;
import app.collage.ui.DeferredUpdateTask;
import app.collage.ui.DrawingDialog;
import app.collage.ui.ImageEditDialog;
import app.collage.ui.PaidSetupDialog;
import app.collage.ui.ProgressDialog;
import app.collage.ui.RewardDialog;
import app.collage.ui.StickerDialog;
import app.collage.ui.StickerDialog2;
import app.collage.ui.StickerViewCallbacks;
import app.collage.ui.TextEditDialog;
import app.collage.ui.ToolActionListener;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.common.AdHelper;
import app.common.ScreenInfo;
import app.config.AdsLoader;
import app.scheduling.MultiCallback;
import app.settings.StoragePaths;
import app.toast.Toaster;
import app.touch.ViewSelector;
import app.transform.ImageSizeParams;
import app.ui.HighlightAdapter;
import app.ui.LayerAdapter;
import config.AppConfig;
import media.MediaScanner;
import prefs.PreferenceHelper;
import views.ViewUtils;

/**
 * The frame editor: one photo on a canvas under a frame image, with a border, an overlay, stickers,
 * text, drawings and layers on top. The side menu lists the items a subclass puts into items in
 * setupToolbar; a tap acts on the item's count, as the grid editor's menu does. The photo comes in
 * through handleIntent and loadPhoto.
 */
public class CollageFragment extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public static final int DEFAULT_VALUE = 0;
    public CollageFragment activity;
    /**
     * The app's preferences; categories keep their on/off flag here.
     */
    public SharedPreferences layout;
    public ArrayList<CollageFrame> items = new ArrayList<>();
    public Uri photoUri;
    /**
     * A folder given by the caller; null saves into the pictures folder.
     */
    public String saveTo;
    public boolean useActivityForResult = false;
    public String fileName = "";
    public boolean isSaved = true;
    /**
     * The canvas width: the screen's width less the side menu's.
     */
    public int canvasSize = 500;
    public FrameLayout mainPanel;
    public RelativeLayout photoContainer;
    /**
     * The photo, the first layer. It sits under the frame.
     */
    public ImageView mainImage;
    /**
     * Takes the Border tool's pick as its background: a view of its own over the photo and the
     * frame, the size of the canvas, so the border shows around the photo.
     */
    public View backgroundView;
    public ImageView frameView;
    public ImageView overlayView;
    public ImageView saveStatusView;
    public View topBar;
    public View footerBar;
    public View bottomBar;
    /**
     * The side menu.
     */
    public ListView sideBar;
    /**
     * Set when ads are removed: the footer, which holds the banner, stays hidden.
     */
    public boolean footerSuppressed = false;
    public HListView layerList;
    public LayerEditor layerEditor;
    public LayerAdapter layerAdapter;
    public ViewFlipperAnimator pager;
    public ViewSelector selector;
    public ViewSelector.ViewSelectorListener photoTouchListener = new ViewSelector.ViewSelectorListener() {
        @Override
        public void onImageClick(ImageView imageView) {
            // Undoes the dimming of a long press on the other views, capped at full opacity.
            for (Object item : selector.views) {
                View view = (View) item;
                if (view != imageView) {
                    view.setAlpha(Math.min(1.0f, view.getAlpha() * 2.0f));
                }
            }
            setSavedState(false);
        }

        @Override
        public void onImageLongClick(ImageView imageView) {
            for (Object item : selector.views) {
                View view = (View) item;
                if (view != imageView) {
                    view.setAlpha(view.getAlpha() / 2.0f);
                }
            }
            if (layerEditor.currentImage != imageView) {
                layerEditor.setPreviewImage(imageView);
                // The photo itself cannot be deleted.
                layerEditor.deleteButton.setVisibility(imageView == mainImage ? View.GONE : View.VISIBLE);
                layerEditor.showPanel();
            }
        }
    };
    /**
     * The overlay chosen in the Overlay dialog, its index there and its size mode (1 to 3).
     */
    public PhotoSource selectedPhoto;
    public int selectedIndex = -1;
    public int panelState = 2;
    public StickerDialog stickerDialog;
    public StickerDialog2 optionDialog;
    public TextEditDialog pickerDialog;
    public ImageEditDialog arrowDialog;
    public DrawingDialog drawingDialog;
    public ProgressDialog progressDialog;
    public RewardDialog rewardDialog;
    public AdHelper adHelper;

    /**
     * Reads the photo and the options from the intent. The frame editor's screen sets photoUri
     * and calls loadPhoto.
     */
    public void handleIntent() {
    }

    /**
     * Fills items, the side menu.
     */
    public void setupToolbar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        WindowUtils.applyStatusBarColor(this, "#2f363f");
        setContentView(R.layout.activity_photoframes);
        activity = this;
        WindowUtils.applyCutoutMode(this);
        FileUtils.createAppDirectories(getBaseContext());
        layout = PreferenceHelper.getPreferences(this);
        selector = new ViewSelector();
        selector.active = true;
        if (ScreenInfo.width > 0) {
            canvasSize = ScreenInfo.width;
        } else {
            canvasSize = getResources().getDisplayMetrics().widthPixels;
        }
        fileName = PhotoFileUtils.buildPhotoFileName();
        topBar = findViewById(R.id.toolbar);
        bottomBar = findViewById(R.id.vflBottom);
        footerBar = findViewById(R.id.bannerView);
        sideBar = findViewById(R.id.listFuntion);
        // The canvas takes the width the side menu leaves.
        if (sideBar.getLayoutParams() != null && sideBar.getLayoutParams().width > 0) {
            canvasSize -= sideBar.getLayoutParams().width;
        }
        mainPanel = findViewById(R.id.mainpanelc);
        photoContainer = findViewById(R.id.panel);
        mainImage = findViewById(R.id.mainimg);
        backgroundView = findViewById(R.id.background);
        frameView = findViewById(R.id.frame);
        overlayView = findViewById(R.id.overlay);
        saveStatusView = findViewById(R.id.tvwIsSave);
        FitButton saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
        ViewGroup.LayoutParams params = mainPanel.getLayoutParams();
        params.width = canvasSize;
        params.height = canvasSize;
        mainPanel.setLayoutParams(params);
        selector.attach(mainImage, photoTouchListener);

        layerEditor = new LayerEditor();
        layerEditor.addLayer(this, new ActionDispatcher(0, this));
        layerEditor.bindMainPanel(this);
        layerList = findViewById(R.id.listLayer);
        layerAdapter = new LayerAdapter(this, layerEditor.addedImages, new MultiCallback(this));
        layerList.setAdapter(layerAdapter);
        layerList.setOnItemClickListener(new CallbackDispatcher(0, this));
        pager = new ViewFlipperAnimator(this);

        if (AppConfig.adsRemoved) {
            footerSuppressed = true;
            ViewUtils.setVisibility(footerBar, View.GONE);
        } else {
            ((AdsBanner) footerBar).loadAd();
        }
        handleIntent();
        setupToolbar();
        sideBar.setAdapter(new HighlightAdapter(this, items));
        sideBar.setOnItemClickListener(this);
        sideBar.setOnItemLongClickListener(this);
    }

    /**
     * Loads the photo into mainImage: as wide as the canvas, as high as its aspect needs, centred
     * on the square canvas.
     */
    public final void loadPhoto(Uri uri) {
        int width = canvasSize;
        int height = canvasSize;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                // A 3000 x 4000 photo on a 1080 canvas gives 1080 x 1440.
                height = (int) (((float) width / options.outWidth) * options.outHeight);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(0, (canvasSize - height) / 2, 0, 0);
        mainImage.setLayoutParams(params);
        Glide.with(getApplicationContext())
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .listener(new DrawableLoadCallback(this))
                .into(mainImage);
    }

    /**
     * Sizes the canvas to the frame: as wide as canvasSize and as high as the frame's aspect
     * needs, shrunk to fit the space the screen leaves it. Square while no frame is applied.
     */
    public final void refreshPanel() {
        int width = canvasSize;
        int height = canvasSize;
        Drawable frame = frameView.getDrawable();
        if (frame != null && frame.getIntrinsicWidth() > 0 && frame.getIntrinsicHeight() > 0) {
            height = (int) (((float) width / frame.getIntrinsicWidth()) * frame.getIntrinsicHeight());
        }
        View parent = (View) mainPanel.getParent();
        if (parent != null && parent.getHeight() > 0 && height > parent.getHeight()) {
            width = (int) (((float) parent.getHeight() / height) * width);
            height = parent.getHeight();
        }
        ViewGroup.LayoutParams params = mainPanel.getLayoutParams();
        params.width = width;
        params.height = height;
        mainPanel.setLayoutParams(params);
    }

    /**
     * Shows the frame's image over the photo and sizes the canvas to it.
     */
    public final void showThumbnail(Bitmap bitmap) {
        ViewUtils.setVisibility(this, R.id.progressBar, View.GONE);
        if (bitmap == null) {
            return;
        }
        frameView.setImageBitmap(bitmap);
        refreshPanel();
        setSavedState(false);
    }

    /**
     * false marks the picture as changed and shows the unsaved sign; true clears both.
     */
    public final void setSavedState(boolean saved) {
        this.isSaved = saved;
        ViewUtils.setVisibility(saveStatusView, saved ? View.GONE : View.VISIBLE);
    }

    /**
     * Places a bitmap on the canvas with its top-left corner at (left, top) and makes it a layer.
     */
    public final void addBitmapToCanvas(Bitmap bitmap, int width, int height, int top, int left, boolean animate) {
        if (bitmap == null) {
            Toaster.show(1, 3, getBaseContext(), getString(R.string.getphotofail));
            return;
        }
        ImageView imageView = new ImageView(getBaseContext());
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.setMargins(left, top, 0, 0);
            imageView.setLayoutParams(params);
            photoContainer.addView(imageView);
            selector.attach(imageView, photoTouchListener);
            imageView.setImageBitmap(bitmap);
            imageView.post(new ShowImageRunnable(this, imageView, animate));
        } catch (OutOfMemoryError | Exception e) {
            Toaster.show(1, 3, getBaseContext(), e.getMessage());
            photoContainer.removeView(imageView);
        }
    }

    /**
     * Adds a sticker: a square half as wide as the canvas, centred. Types 1 and 4 are drawable
     * resources; the others load from their URL, with a retry on the frames host.
     */
    public final void applyPhotoSource(PhotoSource source) {
        if (source.sourceType == 5) {
            return;
        }
        int size = canvasSize / 2;
        ImageView imageView = new ImageView(getBaseContext());
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            int margin = (canvasSize - size) / 2;
            params.setMargins(margin, margin, 0, 0);
            imageView.setLayoutParams(params);
            photoContainer.addView(imageView);
            selector.attach(imageView, photoTouchListener);
            if (source.sourceType == 1 || source.sourceType == 4) {
                Glide.with(getApplicationContext())
                        .load(Integer.valueOf(source.resourceId))
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.progress_animation)
                        .listener(new ImageLoadCallback2(this, imageView))
                        .into(imageView);
            } else {
                Glide.with(getApplicationContext())
                        .load(source.getUrl())
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.progress_animation)
                        .listener(new DelayedImageLoader(this, source, imageView))
                        .into(imageView);
            }
        } catch (OutOfMemoryError | Exception e) {
            Toaster.show(1, 3, getBaseContext(), e.getMessage());
            photoContainer.removeView(imageView);
        }
    }

    /**
     * Opens the tint dialog for an arrow sticker; the tinted bitmap goes on the canvas.
     */
    public final void showArrowOptions(PhotoSource source) {
        if (arrowDialog == null) {
            arrowDialog = new ImageEditDialog(this, new ImageEditDialog.EditListener() {
                @Override
                public void onImageSelected(Bitmap bitmap) {
                    if (bitmap != null) {
                        addBitmapToCanvas(bitmap, canvasSize / 2, canvasSize / 2, canvasSize / 4, (canvasSize - canvasSize / 2) / 2, true);
                    }
                    DialogUtils.dismiss(optionDialog);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        arrowDialog.show();
        if (arrowDialog.imageView != null) {
            arrowDialog.imageView.clearColorFilter();
        }
        arrowDialog.colorFilter = -1;
        if (source != null) {
            arrowDialog.loadImage(source);
        }
    }

    /**
     * Opens the item grid of a menu entry; the Overlay entry (count 8) also gets an opacity bar.
     */
    public final void showOptionDialog(CollageFrame frame) {
        if (optionDialog == null) {
            optionDialog = new StickerDialog2(this, new ToolActionListener(this));
        }
        if (!optionDialog.isShowing()) {
            optionDialog.show();
            optionDialog.showStickers(frame.title, frame);
            if (frame.count == 8) {
                optionDialog.setupAlphaBar((int) (overlayView.getAlpha() * 255.0f), new RubberSeekBar.OnRubberSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(RubberSeekBar seekBar, int value, boolean fromUser) {
                        overlayView.setAlpha(((float) value) / 255.0f);
                    }

                    @Override
                    public void onStartTrackingTouch(RubberSeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(RubberSeekBar seekBar) {
                    }
                });
            }
        }
    }

    /**
     * Loads selectedPhoto into the overlay, sized to the canvas by panelState; a failed load is
     * retried from the frames host.
     */
    public final void applySelection() {
        if (selectedPhoto == null) {
            return;
        }
        Glide.with(getApplicationContext())
                .load(selectedPhoto.getUrl())
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH)
                .apply(RequestOptions.bitmapTransform(new ImageSizeParams(mainPanel.getWidth(), mainPanel.getHeight(), panelState)))
                .listener(new PhotoLoadTask(this))
                .into(overlayView);
    }

    public final void showProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, false);
            }
            if (progressDialog.messageView != null) {
                progressDialog.messageView.setText(R.string.Processing);
            }
            progressDialog.durationMs = 500;
            progressDialog.show();
        } catch (NullPointerException | WindowManager.BadTokenException e) {
        }
    }

    /**
     * Captures the canvas in the background, writes it as a JPEG and scans it (BackgroundTask,
     * then PostActionTask).
     */
    public final void saveImage() {
        if (layerEditor.panel != null && layerEditor.panel.getVisibility() == View.VISIBLE) {
            layerEditor.hidePanel();
        }
        showProgress();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BackgroundTask(this, new Uri[1], new Handler(Looper.getMainLooper()), 1));
        executor.shutdown();
    }

    /**
     * A tap on the side menu acts on the item's count: 3 rates the app, 4 opens More apps, 5 picks
     * a photo to add (1011, then crop and border), 6 is the item's own action, 9 is a header, the
     * rest open the item's grid, behind the paid or reward dialog while locked.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollageFrame frame = items.get(position);
        switch (frame.count) {
            case 3:
                AdsLoader.rateApp(activity);
                break;
            case 4:
                startActivity(new Intent(activity, AppActivity.class));
                break;
            case 5:
                StoragePaths.pickerMode = 2;
                SuggestionHelper.openMultiPhotoPicker(activity, 1011);
                break;
            case 6:
                frame.listener.onFrameLongClick(view, frame);
                break;
            case 8:
                showOptionDialog(frame);
                break;
            case 9:
                break;
            default:
                if (frame.enabled) {
                    showOptionDialog(frame);
                } else if (MediaScanner.hasKey(frame.prefKey)) {
                    PaidSetupDialog dialog = new PaidSetupDialog(activity, frame.items, new ItemClickListener(this, frame));
                    dialog.show();
                    dialog.bindTrialButton(frame.prefKey);
                } else {
                    if (rewardDialog == null) {
                        rewardDialog = new RewardDialog(activity);
                    }
                    rewardDialog.listener = new ProcessCallback(this, frame);
                    rewardDialog.show();
                    rewardDialog.updateItems(frame.items);
                }
                break;
        }
    }

    /**
     * A long press runs the item's quick action (a random pick, the photo picker, ...).
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CollageFrame frame = items.get(position);
        if (frame.count == 9) {
            return false;
        }
        if (frame.listener != null) {
            frame.listener.onFrameClick(view, frame);
        } else {
            onItemClick(parent, view, position, id);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 567) {
            String[] paths = data == null ? null : data.getStringArrayExtra("all_path");
            if (paths != null && paths.length > 0 && paths[0] != null && !paths[0].equals("") && stickerDialog != null) {
                stickerDialog.addSticker(paths[0]);
            } else {
                Toaster.show(0, 3, getBaseContext(), getString(R.string.getphotofail));
            }
            return;
        }
        // 1011 (a photo to add) goes on to the crop screen, 7788 (the cropped photo) to the
        // border dialog and then onto the canvas.
        ActivityResultHandler.handleActivityResult(this, requestCode, data, new StickerViewCallbacks(this));
    }

    public void onBackClick(View view) {
        // Unsaved work asks first; Keep editing stays, Leave finishes.
        if (!isSaved) {
            ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onPositive() {
                    // The negative button, Leave, reports here.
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
            dialog.show();
            dialog.setIconResource(R.drawable.dialogalert_info);
            dialog.setIconColor("#FFFFCA28");
            dialog.setTitleText(getString(R.string.Photonotsaved));
            dialog.setContentText(getString(R.string.keepEditingQuestion));
            dialog.setPositiveText(getString(R.string.Keepediting));
            dialog.setNegativeText(getString(R.string.Leave));
            return;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns the bottom flipper to its first child, then leaves.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (pager.flipper.getDisplayedChild() != 0) {
            pager.showFirstChild();
        } else {
            onBackClick(null);
        }
        return true;
    }

    @Override
    public void onResume() {
        if (!AppConfig.adsRemoved) {
            if (adHelper == null) {
                adHelper = new AdHelper(this);
            }
            if (!adHelper.isLoaded()) {
                adHelper.load();
            }
        }
        DialogUtils.dismiss(progressDialog);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (sideBar != null && sideBar.getAdapter() != null && ((HighlightAdapter) sideBar.getAdapter()).nativeAd != null) {
            ((HighlightAdapter) sideBar.getAdapter()).nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * First load of a frame's image; a failure retries from the frames host (DeferredUpdateTask
     * 1). The bitmap reaches showThumbnail through ImageLoadTarget.
     */
    public static final class BitmapLoadTask implements RequestListener<Bitmap> {
        public final CollageFragment owner;
        public final Note_Photo photo;

        public BitmapLoadTask(CollageFragment owner, Note_Photo photo) {
            this.owner = owner;
            this.photo = photo;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
            new Handler(Looper.getMainLooper()).post(new DeferredUpdateTask(1, this, photo));
            return false;
        }

        @Override
        public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

    /**
     * First load of the overlay; a failure retries from the frames host (LoadPhotoRunnable).
     */
    public static final class PhotoLoadTask implements RequestListener<Drawable> {
        public final CollageFragment owner;

        public PhotoLoadTask(CollageFragment owner) {
            this.owner = owner;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
            new Handler(Looper.getMainLooper()).post(new LoadPhotoRunnable(this, owner.mainPanel.getWidth(), owner.mainPanel.getHeight()));
            return false;
        }

        @Override
        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
            StickerDialog2 dialog = owner.optionDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.setLoading(false);
            }
            return false;
        }
    }

    /**
     * A picture taken by the camera that replaces the photo; facing 1 is the front camera,
     * whose picture is mirrored.
     */
    public static final class CameraCaptureTask {
        public final CollageFragment owner;
        public final int facing;

        public CameraCaptureTask(CollageFragment owner, int facing) {
            this.owner = owner;
            this.facing = facing;
        }
    }
}
