/*
 * Shows a swipeable pager of images built from intent extras; the file names go into fileNames,
 * which ImageAdapter, the title and the delete path all read. PageChangeListener forwards page
 * changes to onPageChanged, which writes the "n/total" title. The options menu is built on first
 * use and then reused. Deleting goes through a ConfirmDialog whose listener removes the file,
 * rescans the media store, drops the name, tells the adapter and refreshes the title, keeping
 * list, pager and title in step.
 */
package com.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import app.collage.FileUtils;
import app.collage.WindowUtils;
import app.collage.ui.ActionDispatcher;
import app.collage.ui.ConfirmDialog;
import app.collage2.CloseOrShutdownRunnable;
import app.collage2.PageChangeListener;
import app.settings.StoragePaths;
import popup.PopupMenu;
import popup.PopupMenuItem;

/**
 * Pages through pictures: "listItem" holds the file names, "KEY_PATCH_PICTURE" their folder (ending
 * in '/') and "index" the first page. The menu offers set as (1), details (2) and open folder (4);
 * a deleted picture leaves the list, and the screen closes when none is left.
 */
public class GalleryActivity2 extends Activity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Joined straight to each file name with no separator, so it must end in '/'; it falls back to
     * the pictures folder when the extra is absent.
     */
    public String folderPath;
    /**
     * Starts empty, so missing extras yield zero pages, and the menu and delete buttons then do
     * nothing.
     */
    public ArrayList<String> fileNames = new ArrayList<>();
    public ViewPager2 viewPager;
    public ImageAdapter adapter;
    public TextView titleView;
    public PopupMenu optionsMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        WindowUtils.applyStatusBarColor(this, "#000000");
        setContentView(R.layout.activity_viewphoto);
        WindowUtils.applyCutoutMode(this);

        int index = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A copy, so deleting here never changes the caller's list.
            if (extras.getStringArrayList("listItem") != null) {
                fileNames = new ArrayList<>(extras.getStringArrayList("listItem"));
            }
            folderPath = extras.getString("KEY_PATCH_PICTURE");
            // Defaults to the first page when the extra is absent.
            index = extras.getInt("index", 0);
        }
        if (folderPath == null) {
            folderPath = StoragePaths.getPicturesFolderPath(getBaseContext());
        }
        titleView = findViewById(R.id.tvwTitle);
        viewPager = findViewById(R.id.viewPager);
        adapter = new ImageAdapter();
        // The adapter is set before setCurrentItem so the page to jump to exists; passing false
        // jumps there without a scroll animation.
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
        viewPager.setCurrentItem(index, false);
        // Reads the page back from the pager rather than using index, so the title matches the
        // page actually shown.
        onPageChanged(viewPager.getCurrentItem());
    }

    /**
     * The title is one-based over the list size; for example, position 2 of five names shows
     * "3/5".
     */
    public final void onPageChanged(int position) {
        titleView.setText((position + 1) + "/" + fileNames.size());
    }

    public void onBackClick(View view) {
        finish();
    }

    public void showMenu(View view) {
        if (fileNames.size() == 0) {
            return;
        }
        // Built once with item ids 1, 2 and 4; ActionDispatcher handles the chosen id for this
        // activity.
        if (optionsMenu == null) {
            optionsMenu = new PopupMenu(this, 1);
            optionsMenu.addItem(new PopupMenuItem(1, R.drawable.stype_grid_max, getString(R.string.SetWallpaper)));
            optionsMenu.addItem(new PopupMenuItem(2, R.drawable.dialogalert_info, getString(R.string.Details)));
            optionsMenu.addItem(new PopupMenuItem(4, R.drawable.ico_file, getString(R.string.OpenFolder)));
            optionsMenu.listener = new ActionDispatcher(1, this);
        }
        optionsMenu.show(view);
    }

    public void onDeleteClick(View view) {
        if (fileNames.size() == 0) {
            return;
        }
        // Nothing is deleted here; the file goes only when the dialog calls onNegative on
        // ConfirmListener.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmListener(this), 0);
        confirmDialog.show();
        confirmDialog.setIconResource(R.drawable.ico_recbin);
        confirmDialog.setIconColor("#FFEF5350");
        confirmDialog.setTitleText(getString(R.string.Delete));
        confirmDialog.setContentText(getString(R.string.confirmdelete));
        confirmDialog.setPositiveText(getString(R.string.Yes));
        confirmDialog.setNegativeText(getString(R.string.No));
    }

    /**
     * The delete confirmation: the positive button (onNegative, see ConfirmClick) deletes the
     * shown picture.
     */
    public static final class ConfirmListener implements ConfirmDialog.ConfirmListener {
        public final GalleryActivity2 owner;

        public ConfirmListener(GalleryActivity2 owner) {
            this.owner = owner;
        }

        @Override
        public final void onNegative() {
            // The position is taken before the name is removed, since the removal shifts later
            // names down by one.
            int position = owner.viewPager.getCurrentItem();
            String path = owner.folderPath + owner.fileNames.get(position);
            FileUtils.deleteFile(path);
            // The media scan follows the delete so the media store drops the removed file.
            FileUtils.scanMediaFile(owner, path);
            owner.fileNames.remove(position);
            // The list shrinks first and the adapter is told next, so its count already matches
            // when the pager reacts.
            owner.adapter.notifyItemRemoved(position);
            // The current item is read again after the removal because the pager may have moved,
            // for example off a deleted last page.
            owner.onPageChanged(owner.viewPager.getCurrentItem());
            // The runnable runs 300 ms later on the main thread, after the removal has taken
            // effect.
            new Handler(Looper.getMainLooper()).postDelayed(new CloseOrShutdownRunnable(0, this), 300);
        }

        /**
         * The other outcomes leave the picture in place.
         */
        @Override
        public final void onPositive() {
        }

        @Override
        public final void onNeutral() {
        }

        @Override
        public final void onExtra() {
        }

        @Override
        public final void onCancel() {
        }
    }

    /**
     * An inner class, not a static one, so it reads the activity's fileNames and folderPath at
     * each bind and reflects deletions.
     */
    public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final PhotoView photoView;
            public final View progressBar;

            public ViewHolder(View view) {
                super(view);
                photoView = view.findViewById(R.id.imageView1);
                progressBar = view.findViewById(R.id.progressBar);
            }
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the page view itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewphoto, parent, false));
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            // The bar is shown on every bind, since a recycled holder may still carry a bar hidden
            // by an earlier load.
            holder.progressBar.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load("file://" + folderPath + fileNames.get(position))
                    .listener(new GalleryImageLoadListener(holder))
                    .into(holder.photoView);
        }

        @Override
        public final int getItemCount() {
            // Follows the list size, which is why a name is removed from the list before
            // notifyItemRemoved is called.
            return fileNames.size();
        }
    }
}
