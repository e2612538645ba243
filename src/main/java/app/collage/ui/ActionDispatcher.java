/*
 * Routes popup, long-click, image-ready and banner callbacks to the object in target, casting it
 * to the screen each callback serves. A popup pick either sets the sticker grid's column count or
 * runs an action on the gallery photo shown in viewPager. A long press on a collage function item
 * goes to the item's frame listener or becomes a normal click. A finished image is removed from
 * the collage's container and from its layer list.
 */
package app.collage.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import it.sephiroth.android.library.widget.AdapterView;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.main.BannerAdListener;
import com.main.GalleryActivity2;
import com.main.MainActivity;

import java.io.File;

import app.collage2.CollageFragment;
import app.collage2.GridCollageActivity;
import config.AppConfig;
import views.ViewUtils;
import popup.PopupMenu;
import app.collage3.CollageFrame;
import androidx.core.content.FileProvider;
import app.settings.StoragePaths;
import app.toast.Toaster;
import app.ui.LayerAdapter;
import app.collage.LayerEditor;

/**
 * type affects only onItemClick. The other callbacks always cast target to their own fixed
 * type.
 */
public final class ActionDispatcher implements PopupMenu.ItemClickListener, EditTextDialog.Callback,
        AdapterView.OnItemLongClickListener, LayerEditor.ImageListener {
    public final int type;
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * For the gallery branch, i chooses the action: 1 opens a Set as chooser, 2 shows the photo's
     * details, 4 opens a folder chooser, and any other value does nothing.
     */
    @Override
    public final void onItemClick(int i) {
        switch (this.type) {
            case 0:
                StickerDialog dialog = (StickerDialog) this.target;
                // The popup value is used as the column count and saved under ColumnSticker, so
                // picking 3 gives a three-column grid.
                dialog.gridView.setNumColumns(i);
                dialog.adapter.notifyDataSetChanged();
                Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.grid_anim);
                // Each cell starts half an animation duration after its neighbour in the same row
                // or column, so the cells appear in a staggered wave.
                GridLayoutAnimationController gridLayoutAnimationController = new GridLayoutAnimationController(animation, 0.5f, 0.5f);
                dialog.gridView.setLayoutAnimation(gridLayoutAnimationController);
                dialog.preferences.writeInt("ColumnSticker", i);
                return;
            default:
                GalleryActivity2 gallery = (GalleryActivity2) this.target;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 4) {
                            // The path is folderPath joined to the file name with no separator
                            // added, so folderPath must end in one, e.g. /Pictures/Collage/ plus
                            // a.jpg. The toast shows this file's folder, while the chooser gets
                            // the pictures folder from StoragePaths.
                            File file = new File(new StringBuilder(String.valueOf(gallery.folderPath)).append((String) gallery.fileNames.get(gallery.viewPager.getCurrentItem())).toString());
                            Intent intent = new Intent("android.intent.action.VIEW");
                            Uri uri = Uri.parse(StoragePaths.getPicturesFolderPath(gallery.getBaseContext()));
                            Toaster.show(0, 4, gallery.getBaseContext(), file.getParent());
                            intent.setDataAndType(uri, "resource/folder");
                            gallery.startActivity(Intent.createChooser(intent, "Open folder"));
                        }
                    } else {
                        File file2 = new File(new StringBuilder(String.valueOf(gallery.folderPath)).append((String) gallery.fileNames.get(gallery.viewPager.getCurrentItem())).toString());
                        PhotoDetailDialog detailDialog = new PhotoDetailDialog(gallery, file2);
                        detailDialog.show();
                    }
                } else {
                    try {
                        Intent intent2 = new Intent("android.intent.action.ATTACH_DATA");
                        intent2.addCategory("android.intent.category.DEFAULT");
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // the content URI.
                        intent2.addFlags(1);
                        File file3 = new File(new StringBuilder(String.valueOf(gallery.folderPath)).append((String) gallery.fileNames.get(gallery.viewPager.getCurrentItem())).toString());
                        // getUriForFile uses the provider registered as the package name plus
                        // .provider and throws for a file outside its paths; the catch below shows
                        // that message as a toast.
                        intent2.setDataAndType(FileProvider.getUriForFile(gallery.getBaseContext(), gallery.getPackageName() + ".provider", file3), "image/jpeg");
                        intent2.putExtra("mimeType", "image/jpeg");
                        gallery.startActivity(Intent.createChooser(intent2, "Set as:"));
                    } catch (Exception e) {
                        Toaster.show(0, 3, gallery.getBaseContext(), e.getMessage());
                    }
                }
                return;
        }
    }

    /**
     * Items whose count is 9 ignore the long press. Others go to their frame listener if one is
     * set, or else are replayed as an ordinary click on functionList. Returning true consumes
     * every long press.
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GridCollageActivity activity = (GridCollageActivity) this.target;
        CollageFrame item = (CollageFrame) activity.menuItems.get(position);
        if (item.count != 9) {
            CollageFrame.FrameListener frameListener = item.listener;
            if (frameListener != null) {
                frameListener.onFrameClick(view, item);
            } else {
                activity.functionList.performItemClick(view, position, id);
            }
        }
        return true;
    }

    /**
     * Needs a MainActivity target. With ads removed, the whole banner panel is hidden. Otherwise
     * an ad loads only if the banner view exists, and the label is first set to a loading message.
     */
    public final void refreshBanner() {
        MainActivity activity = (MainActivity) this.target;
        if (AppConfig.adsRemoved) {
            ViewUtils.setVisibility(activity, R.id.bannerPanel, View.GONE);
        } else {
            AdsBanner b = (AdsBanner) activity.findViewById(R.id.bannerView);
            TextView tv = (TextView) activity.findViewById(R.id.tvwRecomandforyou);
            if (b != null) {
                if (tv != null) {
                    tv.setText(R.string.AdvertisementsLoading);
                }
                b.setReadyListener(new BannerAdListener(activity, tv, activity));
                b.loadAd();
            }
        }
    }

    /**
     * Removes a finished image from photoContainer and from the layer editor's addedImages, then
     * redraws the layer list if its adapter exists, so the list stops showing that layer.
     */
    @Override
    public final void onImageReady(ImageView imageView) {
        CollageFragment fragment = (CollageFragment) this.target;
        fragment.photoContainer.removeView(imageView);
        fragment.layerEditor.addedImages.remove(imageView);
        LayerAdapter layerAdapter = fragment.layerAdapter;
        if (layerAdapter != null) {
            layerAdapter.notifyDataSetChanged();
        }
    }
}
