/*
 * A dialog docked to the bottom of the screen that shows one CollageFrame's PhotoSource items in a
 * GridView, together with a column menu, a random button and an optional alpha bar. showStickers
 * replaces the grid data only when the category title changes. It then clears selection and
 * loading state and sizes the grid from the screen-size class and the column count saved under
 * "ColumnSticker". StickerAdapter loads each thumbnail with Glide according to the item's source
 * type. It marks the highlighted cell with an overlay plus either a progress view or a success
 * badge, depending on the loading flag that setLoading toggles. onCreate runs on the first show
 * and creates the views, so showStickers, setupAlphaBar and setLoading must come after it.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.github.nikartm.button.FitButton;
import com.rubberpicker.RubberSeekBar;

import app.collage.DialogUtils;
import app.collage.SharedPrefs;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.ui.MenuClickListener;
import app.display.ButtonUtils;
import popup.PopupMenu;
import popup.PopupMenuItem;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class StickerDialog2 extends Dialog {
    public final Activity activity;
    /**
     * Created in onCreate, and again in showStickers if missing; setLoading relies on it being
     * non-null.
     */
    public StickerAdapter adapter;
    public RubberSeekBar alphaSeekBar;
    /**
     * The category currently bound. showStickers compares titles against it to skip reloading, and
     * getCount reports nothing while it is null.
     */
    public CollageFrame category;
    /**
     * Grid height in pixels, chosen in onCreate from the screen-size class.
     */
    public int itemSize = 0;
    public SharedPrefs prefs;
    public PopupMenu popupMenu;
    /**
     * Raw list of StickerItem records, one per distinct name passed to showStickers, in first-seen
     * order.
     */
    public final ArrayList recentItems = new ArrayList();
    /**
     * -1 means no sticker is selected; showStickers resets it for each new category.
     */
    public int selectedIndex = -1;
    /**
     * Decides the highlighted cell's badge: true shows a progress view, false a success image.
     */
    public boolean loading = false;
    public String selectedName = "";
    public StickerSelectListener listener;
    public ArrayList<PhotoSource> stickers = new ArrayList<>();
    public GridView stickerGrid;

    /**
     * Entry in recentItems, keyed by name; showStickers never adds a second entry with the same
     * name.
     */
    public static final class StickerItem {
        public final String name;
        public int scrollPosition = 0;
        public StickerItem(String name) {
            this.name = name;
        }
    }

    public interface StickerSelectListener {
        void onStickerSelected(PhotoSource photoSource, int i, CollageFrame collageFrame);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sticker);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // -3 is the bitwise complement of 2, so this clears FLAG_DIM_BEHIND (value 2) and the
            // content behind the dialog is not dimmed.
            params.flags &= -3;
            window.setAttributes(params);
        }
        DialogUtils.setupWindow(this);
        prefs = new SharedPrefs(activity);

        View myView = findViewById(R.id.view1);

        if (myView != null)
            myView.setOnClickListener(new MenuClickListener(9, this));

        stickerGrid = findViewById(R.id.lvItem);
        // The size class sets the grid height: normal 220 dp, large 280 dp, xlarge 380 dp. Small
        // and undefined fall back to 220 dp, and ButtonUtils.dpToPx converts each value.
        int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                itemSize = ButtonUtils.dpToPx(activity, 220);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                itemSize = ButtonUtils.dpToPx(activity, 280);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                itemSize = ButtonUtils.dpToPx(activity, 380);
                break;
            default:
                itemSize = ButtonUtils.dpToPx(activity, 220);
                break;
        }

        adapter = new StickerAdapter();
        stickerGrid.setAdapter(adapter);

        stickerGrid.setOnItemClickListener(new ItemClickHandler(this, 1));
        stickerGrid.setOnScrollListener(new StickerScrollListener(this));

        FitButton btnMenu = findViewById(R.id.btnMenu);

        if (btnMenu != null)
            btnMenu.setOnClickListener(new MenuClickListener2(4, this));

        FitButton btnRandom = findViewById(R.id.btnRandom);

        if (btnRandom != null)
            btnRandom.setOnClickListener(new DispatchClickListener2(6, this));

        View menuPanel = findViewById(R.id.menuBar);

        if (menuPanel != null)
            menuPanel.setOnClickListener(new MultiActionClickListener2(5, this));

        setCanceledOnTouchOutside(true);
    }

    /**
     * The popup is built on first use and reused afterwards, so its four items and listener are
     * added only once. Item ids 3 to 6 pair with the column icons of the same number.
     */
    public void showMenu2(View root) {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(activity, 1);
            PopupMenuItem item1 = new PopupMenuItem(3, R.drawable.ico_column3,activity.getString(R.string.Columns));
            PopupMenuItem item2 = new PopupMenuItem(4, R.drawable.ico_column4,activity.getString(R.string.Columns));
            PopupMenuItem item3 = new PopupMenuItem(5, R.drawable.ico_column5,activity.getString(R.string.Columns));
            PopupMenuItem item4 = new PopupMenuItem(6, R.drawable.ico_column6,activity.getString(R.string.Columns));
            popupMenu.addItem(item1);
            popupMenu.addItem(item2);
            popupMenu.addItem(item3);
            popupMenu.addItem(item4);
            popupMenu.listener = new MenuItemSelect(0, this);
        }
        popupMenu.show(root);
    }

    public static final int NONE = 0;

    public StickerDialog2(Activity activity, StickerSelectListener listener) {
        super(activity, R.style.DialogTheme3);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * onCreate must have run, because this posts to stickerGrid straight away. A null category
     * returns before anything changes.
     */
    public final void showStickers(final String animationFolder, final CollageFrame categoryName) {
        if (categoryName == null)
            return;

        // This is posted before the same-category check, so the task, selectedName and the
        // recent-name bookkeeping all run even when the grid keeps its data.
        stickerGrid.post(new UiUpdateTask(1, this));
        selectedName = animationFolder;

        Iterator iterator = recentItems.iterator();
        boolean foundName = false;
        String n;

        // Linear search by name. After showing "a", "b", "a", the list holds two entries: a, then
        // b.
        while (iterator.hasNext()) {
            n = ((StickerItem) iterator.next()).name;
            if (n.equals(animationFolder)) {
                foundName = true;
                break;
            }
        }

        if (!foundName) {
            recentItems.add(new StickerItem(animationFolder));
        }

        // A matching title counts as the same category, so the current stickers, selection and
        // grid position are kept.
        if (category != null && category.title.equals(categoryName.title)) {
            return;
        }

        category = categoryName;
        if (stickers == null) {
            stickers = new ArrayList<>();
        }

        // The adapter reads this list directly, so it is refilled in place. Null or empty category
        // items leave it empty.
        stickers.clear();
        List<PhotoSource> list = categoryName.items;

        if (list != null && list.size() > 0) {
            stickers.addAll(list);
        }

        if (adapter == null) {
            adapter = new StickerAdapter();
        }
        // Loading, selection and highlight are cleared so no badge from the previous category
        // lands on a cell of the new one.
        loading = false;
        selectedIndex = -1;
        adapter.highlightedPosition = -1;

        // Setting the adapter again makes the grid rebuild every visible cell for the new data.
        stickerGrid.setAdapter(adapter);
        stickerGrid.setLayoutParams(new LinearLayout.LayoutParams(-1, itemSize));
        // The saved column count defaults to -1, which is GridView.AUTO_FIT and fits as many
        // columns as the width allows.
        int columns = this.prefs.readInt("ColumnSticker", -1);
        stickerGrid.setNumColumns(columns);
        // Posted so it runs on a later pass of the main loop, after the grid has taken the new
        // adapter, height and columns.
        stickerGrid.post(new DeferredTask(0, this));
    }

    /**
     * Call this after show(), because show() hides panelAlpha every time; this makes the panel
     * visible again. The bar runs from 0 to 255, so initial should lie in that range.
     */
    public final void setupAlphaBar(int initial, RubberSeekBar.OnRubberSeekBarChangeListener listener) {

        if (alphaSeekBar == null) {
            alphaSeekBar = findViewById(R.id.sbAlPha);
        }

        ViewGroup alphaViewGroup = findViewById(R.id.panelAlpha);

        if (alphaViewGroup != null) {
            ViewUtils.setVisibility(alphaViewGroup, View.VISIBLE);
            alphaViewGroup.setOnClickListener(new IndexClickHandler(1));
        }

        alphaSeekBar.setMax(255);
        alphaSeekBar.setCurrentValue(initial);
        alphaSeekBar.setOnRubberSeekBarChangeListener(listener);
    }

    /**
     * notifyDataSetChanged reruns getView for the visible cells, so the highlighted cell swaps
     * between the progress view and the success badge.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void show() {
        super.show();
        ViewUtils.setVisibility(this, R.id.panelAlpha, View.INVISIBLE);
    }

    public final class StickerAdapter extends BaseAdapter {
        /**
         * Half the highlighted cell's width, used as the side of the square badge. For example, a
         * 240 px cell gives a 120 px badge.
         */
        public int halfWidth;
        public int placeholderColor;
        /**
         * Position that receives the overlay and badge; -1 means none.
         */
        public int highlightedPosition;
        public final StickerDialog2 dialog = StickerDialog2.this;
        public DrawableCrossFadeFactory imageOptions;

        {
            placeholderColor = R.color.placeholderSialogFramesMain;
            highlightedPosition = -1;
            // A 300 ms cross-fade shared by every thumbnail request.
            imageOptions = new DrawableCrossFadeFactory.Builder(200 + 100).setCrossFadeEnabled(true).build();

            new Random();
        }

        @Override
        public final int getCount() {
            // Stays zero while no category is bound, even if the list already holds items.
            return category == null ? 0 : stickers.size();
        }

        @Override
        public final Object getItem(int position) {
            return stickers.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // The ImageView is found once per inflated cell and taken from the tag when the grid
            // recycles the view.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_dialog_sticker, parent, false);

                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.img);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Cell children are layered by index: 0 is the item layout's own content, 1 the
            // overlay added below, 2 the badge. A badge tagged Boolean.TRUE is the success image;
            // any other view at index 2 is the progress view.
            if (highlightedPosition == position) {
                final FrameLayout frameContainer = (FrameLayout) convertView;

                try {
                    halfWidth = frameContainer.getWidth() / 2;
                } catch (Exception e) {
                    // 80 px is used only if reading the width throws.
                    halfWidth = 80;
                }

                // Only a cell that still has its single original child gets the overlay, so
                // repeated binds do not stack overlays.
                if (frameContainer.getChildCount() == 1) {
                    ImageView overlay = new ImageView(activity);
                    overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    overlay.setBackgroundResource(R.drawable.smssimple1);
                    frameContainer.addView(overlay);
                }

                if (loading) {
                    // While loading, a success badge at index 2 is removed and replaced by a
                    // progress view centred in the cell (gravity 17 is Gravity.CENTER).
                    if (frameContainer.getChildCount() > 2 && frameContainer.getChildAt(2).getTag() == Boolean.TRUE) {
                        frameContainer.removeViewAt(2);
                    }

                    if (frameContainer.getChildCount() == 2) {
                        View progressView = ((LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layer_progress_cicular, frameContainer, false);
                        progressView.setLayoutParams(new FrameLayout.LayoutParams(halfWidth, halfWidth, 17));
                        frameContainer.addView(progressView);
                    }
                } else {

                    // When not loading, the reverse happens: the progress view is removed and the
                    // success badge is added once, with its scale animation.
                    if (frameContainer.getChildCount() > 2 && frameContainer.getChildAt(2).getTag() != Boolean.TRUE) {
                        frameContainer.removeViewAt(2);
                    }

                    if (frameContainer.getChildCount() == 2) {
                        View scaleImageView = new ImageView(activity);
                        scaleImageView.setLayoutParams(new FrameLayout.LayoutParams(halfWidth, halfWidth, 17));
                        scaleImageView.setBackgroundResource(R.drawable.success2);
                        scaleImageView.setTag(Boolean.TRUE);
                        frameContainer.addView(scaleImageView);
                        scaleImageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_press));
                    }
                }
            } else {
                FrameLayout frameContainer = (FrameLayout) convertView;

                // Cells that are not highlighted are stripped back to their base child, badge
                // first and then overlay, because a recycled cell may have been highlighted
                // before.
                if (frameContainer.getChildCount() > 2) {
                    frameContainer.removeViewAt(2);
                }

                if (frameContainer.getChildCount() > 1) {
                    frameContainer.removeViewAt(1);
                }

                // NONE is 0, a fully transparent colour.
                convertView.setBackgroundColor(NONE);
                placeholderColor = R.color.placeholderSialogFramesMain;
            }

            if (stickers == null || stickers.size() == 0) {
                return convertView;
            }

            final PhotoSource photo = stickers.get(position);
            RequestBuilder<Drawable> creator;

            // The source type decides how the thumbnail is loaded
            switch(photo.sourceType) {
                // Type 1 loads a drawable resource id and type 4 loads the item's index field.
                // Every type except 5 falls to the default, which loads the thumbnail URL.
                case 1:
                    // Requests use the application context, so they follow the application's
                    // lifecycle rather than this dialog's.
                    creator = Glide.with(activity.getApplicationContext()).load(photo.resourceId).transition(DrawableTransitionOptions.withCrossFade(imageOptions)).placeholder(placeholderColor).priority(Priority.NORMAL).centerInside();
                    break;

                case 4:
                    creator = Glide.with(activity.getApplicationContext()).load(photo.index).transition(DrawableTransitionOptions.withCrossFade(imageOptions)).placeholder(placeholderColor).priority(Priority.NORMAL).centerInside();
                    break;
    
                case 5: 
                    // Type 5 shows nothing. Clearing cancels any request still aimed at this
                    // recycled ImageView, so a late image cannot appear in it.
                    Glide.with(activity.getApplicationContext()).clear(holder.image);
                    holder.image.setImageDrawable(null);
                    creator = null;
                    break;

                default:
                    // Only URL loads get the ImageRequestOwner listener, so only they fall back
                    // when loading fails.
                    creator = Glide.with(activity.getApplicationContext()).load(photo.getThumbUrl()).transition(DrawableTransitionOptions.withCrossFade(imageOptions)).placeholder(placeholderColor).priority(Priority.NORMAL).centerInside().listener(new ImageRequestOwner(photo, holder));
            }

            if (creator == null) {
                return convertView;
            }
    
            creator.into(holder.image);
            return convertView;
        }

        public final class ViewHolder {
            public ImageView image;
        }

        /**
         * The load listener of one thumbnail: every failure posts an ImageLoadRunnable to the main
         * thread, which loads the item's high-resolution URL instead. Success does nothing here.
         */
        public final class ImageRequestOwner implements RequestListener<Drawable> {
            /**
             * Reference to the owning adapter, passed on to the fallback runnable through this
             * object.
             */
            public final StickerAdapter adapter = StickerAdapter.this;
            public final PhotoSource photo;
            public final ViewHolder holder;

            public ImageRequestOwner(PhotoSource photo, ViewHolder holder) {
                this.photo = photo;
                this.holder = holder;
            }

            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                (new Handler(Looper.getMainLooper())).post(new ImageLoadRunnable(this, photo, holder));
                // Returning false still lets Glide apply its own failure handling to the target;
                // the reload runs later from the posted runnable.
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the drawable into the ImageView as usual.
                return false;
            }
        }
    }
}
