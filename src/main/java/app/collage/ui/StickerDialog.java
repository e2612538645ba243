/*
 * Shows a bottom-anchored dialog with a grid of the user's stickers, each stored in ObjectBox as a
 * Note_MySticker whose text holds an image file path. onCreate opens the box; if the store is
 * missing, it shows a toast and dismisses, and show() dismisses again for the same case.
 * StickerAdapter asks the box for its count and entries on every call, so a stored sticker appears
 * after notifyDataSetChanged. editMode decides whether delete buttons show, and each show() turns
 * it off. The column count saved under "ColumnSticker" is applied on creation, and the popup menu
 * offers 3 to 6 columns.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.collage.DialogUtils;
import app.collage.ObjectBoxInit;
import app.collage.SharedPrefs;
import views.ViewUtils;
import app.toast.Toaster;
import com.atsdev.funnyphotocollage.R;
import com.bean.Note_MySticker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.nikartm.button.FitButton;
import com.view.ScaleImageView;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import app.common.ButtonListener;
import popup.PopupMenu;
import popup.PopupMenuItem;

public final class StickerDialog extends Dialog {
    public final Activity activity;
    public StickerDialogListener listener;
    public GridView gridView;
    public StickerAdapter adapter;
    public boolean editMode = false;
    public FitButton addButton;
    public ScaleImageView tutorialImage;
    public PopupMenu stickerMenu;
    public static final int defaultValue = 0;
    public Box<Note_MySticker> stickerBox;
    public SharedPrefs preferences;

    public StickerDialog(Activity activity, StickerDialogListener listener) {
        super(activity, R.style.DialogTheme3);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Requires a successful onCreate, because stickerBox and adapter are only set there. The path
     * is persisted and the grid refreshed. The tutorial hint is hidden and the green highlight
     * that onCreate puts on an empty list is cleared.
     */
    public final void addSticker(final String filePath) {
        Note_MySticker sticker = new Note_MySticker();
        sticker.text = filePath;

        stickerBox.put(sticker);

        adapter.notifyDataSetChanged();
        ViewUtils.setVisibility(tutorialImage, View.GONE);

        // The colour is only reset while it is still non-transparent, which makes repeated adds
        // no-ops here.
        if (addButton != null && addButton.getButtonColor() != Color.TRANSPARENT) {
            addButton.setButtonColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so this is a full-width
            // strip sized to its content.
            window.setLayout(-1, -2);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Masking with the complement clears only the dim flag and keeps every other window
            // flag.
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
        DialogUtils.setupWindow(this);

        // ObjectBoxInit.boxStore is a shared static. When it is null, the store was never opened.
        BoxStore boxStore = ObjectBoxInit.boxStore;
        if (boxStore != null) {
            this.stickerBox = boxStore.boxFor(Note_MySticker.class);
        } else {
            Toaster.show(0, 3, this.activity, "ObjectBox fail, please try again.");
            dismiss();
            // Returning here leaves the grid and adapter unset, so nothing below may run without a
            // box.
            return;
        }

        this.preferences = new SharedPrefs(this.activity);

        View outsideView = findViewById(R.id.view1);
        if (outsideView != null) {
            outsideView.setOnClickListener(new OptionClickListener(4, this));
        }
        gridView = findViewById(R.id.lvItem);
        // -1 means no saved choice, so the grid keeps the column count from its layout.
        int n = preferences.readInt("ColumnSticker", -1);
        if (n != -1) {
            gridView.setNumColumns(n);
        }

        adapter = new StickerAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));

        FitButton menuButton = findViewById(R.id.btnMenu);
        if (menuButton != null) {
            menuButton.setOnClickListener(new ActionClickListener2(1, this, menuButton));
        }

        FitButton editButton = findViewById(R.id.tbEdit);
        if (editButton != null) {
            editButton.setOnClickListener(new ButtonClickHandler(0, this, editButton));
        }

        addButton = findViewById(R.id.btnAdd);
        if (addButton != null) {
            // The dialog stores nothing itself on add; the listener decides what happens.
            addButton.setOnClickListener(v -> listener.onAdded());
        }
        LinearLayout menuBar = findViewById(R.id.menuBar);
        if (menuBar != null) {
            menuBar.setOnClickListener(new MenuClickListener(3, this));
        }

        tutorialImage = findViewById(R.id.imgTut);
        // No stickers yet: show the tutorial hint and highlight the add button
        if (stickerBox.count() == 0) {
            ViewUtils.setVisibility(tutorialImage, View.VISIBLE);
            // Green marks the add button as the next step for a first-time user.
            addButton.setButtonColor(Color.parseColor("#66BB6A"));
        }

        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void show() {
        super.show();
        // Without a store onCreate stops early, so the dialog is closed again here.
        if (stickerBox == null) {
            dismiss();
            return;
        }
        // Each show starts outside edit mode. Rebinding hides the delete buttons, and the edit
        // toggle is set to colour 0, which is fully transparent.
        editMode = false;
        adapter.notifyDataSetChanged();
        ((FitButton) this.findViewById(R.id.tbEdit)).setButtonColor(0);
    }

    /**
     * The popup is built on the first call and reused after that.
     */
    public void showMenu2(View anchorView) {
        if (stickerMenu == null) {
            stickerMenu = new PopupMenu(this.activity, 1);

            // Each item id equals the column count it stands for, from 3 to 6. The selection goes
            // to the ActionDispatcher set below.
            PopupMenuItem column3 = new PopupMenuItem(3, R.drawable.ico_column3, activity.getString(R.string.Columns));
            PopupMenuItem column4 = new PopupMenuItem(4, R.drawable.ico_column4, activity.getString(R.string.Columns));
            PopupMenuItem column5 = new PopupMenuItem(5, R.drawable.ico_column5, activity.getString(R.string.Columns));
            PopupMenuItem column6 = new PopupMenuItem(6, R.drawable.ico_column6, activity.getString(R.string.Columns));

            stickerMenu.addItem(column3);
            stickerMenu.addItem(column4);
            stickerMenu.addItem(column5);
            stickerMenu.addItem(column6);

            stickerMenu.listener = new ActionDispatcher(0, this);
        }
        stickerMenu.show(anchorView);
    }

    public interface StickerDialogListener {
        void onImageSelected(Bitmap image);
        void onAdded();
        void onDeleted();
    }

    public final class StickerAdapter extends BaseAdapter {
        public final StickerDialog dialog = StickerDialog.this;
        @Override
        public final int getCount() {
            // The box count is a long and is narrowed to the int that BaseAdapter expects.
            return (int) StickerDialog.this.stickerBox.count();}
        @Override
        public final Object getItem(int position) {
            return null;}
        @Override
        public final long getItemId(int position) {
            // Item ids are just grid positions.
            return position;}

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no view to recycle. The holder is cached as
            // the view's tag so later binds skip findViewById.
            StickerDialog.StickerAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = StickerDialog.this.activity.getLayoutInflater().inflate(R.layout.item_dialog_my, parent, false);
                holder = new StickerAdapter.ViewHolder();
                holder.imageView = convertView.findViewById(R.id.img);
                holder.deleteButton = convertView.findViewById(R.id.btnDelete);
                convertView.setTag(holder);
            } else {
                holder = (StickerDialog.StickerAdapter.ViewHolder) convertView.getTag();
            }
            // The position indexes the full list that getAll() returns, so the grid order follows
            // that list.
            final Note_MySticker sticker = StickerDialog.this.stickerBox.getAll().get(position);

            Glide.with(StickerDialog.this.activity.getApplicationContext())
                    .load(Uri.parse("file://" + sticker.text))
                    .placeholder(R.drawable.progress_animation)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.bgimgloaderor2)
                    .centerInside()
                    .into(holder.imageView);

            if (StickerDialog.this.editMode) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }

            // The listener is set on every bind because recycled rows would otherwise keep the
            // sticker from their last position.
            holder.deleteButton.setOnClickListener(new ButtonListener(2, this, sticker));

            return convertView;
        }

        public final class ViewHolder {
            public Button deleteButton;
            public ImageView imageView;
        }
    }
}
