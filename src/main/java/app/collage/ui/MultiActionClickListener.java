/*
 * A single click listener that serves several screens. kind picks the branch, and owner and arg
 * are cast to the types that branch expects. Kind 0 saves the gallery folder name, kind 1
 * downloads a wallpaper or opens the copy already on disk, kind 2 fades out the layer editor's
 * current image, and kind 3 opens a grid cell's popup menu. Every other kind randomly preselects
 * images on the multi-pick screen. If owner or arg does not match its kind, the click fails with
 * ClassCastException.
 */
package app.collage.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.main.GalleryActivity;

import steps.PropertyValues;

import app.collage3.ItemHolder;
import app.collage3.PhotoSlot;
import app.scheduling.MultiCallback;
import app.collage2.GridCollageActivity;
import app.gallery.MultiPickActivity;
import prefs.PreferenceHelper;
import app.settings.StoragePaths;
import app.collage.DialogUtils;
import app.collage.FileUtils;
import app.collage.ImageEndAction;
import app.collage.LayerEditor;
import app.layoutanim.TransitionController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick their own branch, and every other value falls to the multi-pick branch.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public MultiActionClickListener(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChangeFolderDialog changeFolderDialog = (ChangeFolderDialog) this.owner;
                TextView textView = (TextView) this.arg;
                String folder = changeFolderDialog.folderInput.getText().toString().trim();
                // An empty or all-space name shows the length error in the passed TextView and
                // leaves the dialog open.
                if (folder.length() == 0) {
                    textView.setText(R.string.length1);
                    return;
                } else {
                    // Strip characters that are not allowed in folder names
                    String path = folder
                            .replace("/", "")
                            .replace(":", "")
                            .replace("\"", "")
                            .replace("?", "")
                            .replace(">", "")
                            .replace("<", "")
                            .replace("|", "")
                            .replace("*", "");
                    GalleryActivity galleryActivity = (GalleryActivity) ((MultiCallback) changeFolderDialog.callback).target;
                    SharedPreferences.Editor editor = PreferenceHelper.getPreferences(galleryActivity.getBaseContext()).edit();
                    // The stripped name is stored, so an input of "a/b:c?" is saved as "abc".
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.putString("KEY_FOLDERNAME", path);
                    editor.apply();
                    galleryActivity.applyFolderName();
                    String folderPath = StoragePaths.getStorePicturesPath(galleryActivity.getBaseContext());
                    ((Button) galleryActivity.findViewById(R.id.tvwPath)).setText(folderPath);
                    DialogUtils.dismiss(changeFolderDialog);
                }
                return;
            }
            case 1: {
                WallpaperDialog wallpaperDialog = (WallpaperDialog) this.owner;
                String str = (String) this.arg;
                // The file path is the pictures folder plus the dialog's fileName. If no file
                // exists there, arg is passed to download together with the value 3.
                String pathStr = StoragePaths.getPicturesFolderPath(wallpaperDialog.activity) + wallpaperDialog.fileName;
                if (!FileUtils.fileExists(pathStr))
                    wallpaperDialog.download(str, 3);
                else
                    wallpaperDialog.openInViewer();
                return;
            }
            case 2: {
                LayerEditor layerEditor = (LayerEditor) this.owner;
                LayerEditor.ImageListener imageListener = (LayerEditor.ImageListener) this.arg;
                ImageView imageView = layerEditor.currentImage;
                // currentImage is cleared before the fade starts, so a second click during the 600
                // ms animation finds null and does nothing.
                if (imageView != null) {
                    layerEditor.currentImage = null;
                    layerEditor.hidePanel();

                    // Fade the image out, then notify the listener
                    TransitionController transitionController = new TransitionController();
                    transitionController.applyDensity();
                    transitionController.defaultSettings.duration = 600L;
                    // Alpha is the only animated property, and it runs to 0 over 600 ms.
                    Float[] array = {0f};
                    PropertyValues<Float> alpha = new PropertyValues<>("alpha", array);
                    transitionController.addProperty(alpha);
                    ImageEndAction imageEndAction = new ImageEndAction(imageListener, imageView);

                    // ImageEndAction receives the listener and the view, and it is added to the
                    // runner before animate is called.
                    transitionController.runner.listeners.add(imageEndAction);
                    transitionController.animate(imageView, null);
                }
                return;
            }
            case 3: {
                GridCollageActivity gridCollageActivity = (GridCollageActivity) this.owner;
                PhotoSlot photoSlot = (PhotoSlot) this.arg;
                // The tapped slot is stored as selectedCell before the menu opens. The clicked
                // view is the menu's anchor, and the activity's current selectedType is passed
                // along.
                gridCollageActivity.selectedCell = photoSlot;
                gridCollageActivity.showPopupMenu(view, gridCollageActivity.selectedType);
                return;
            }
            default: {
                MultiPickActivity multiPickActivity = (MultiPickActivity) this.owner;
                List<ItemHolder> list = (List) this.arg;
                // When fixMax is set, exactly min(maxSelect, list size) items are picked.
                // Otherwise the count is random.
                boolean fixMax = MultiPickActivity.fixMax;
                try {
                    ArrayList<ItemHolder> itemHolders = multiPickActivity.selectedImages;
                    // Any earlier selection is undone first: preview views are removed and each
                    // holder is unmarked, so repeated clicks replace the selection instead of
                    // adding to it.
                    if (itemHolders != null && itemHolders.size() > 0) {
                        for (ItemHolder itemHolder : multiPickActivity.selectedImages) {
                            multiPickActivity.previewLayout.removeView(itemHolder.view);
                            itemHolder.selected = false;
                            itemHolder.view = null;
                        }
                        multiPickActivity.selectedImages.clear();
                    }
                    int maxSelect = multiPickActivity.maxSelect;
                    if (list.size() < maxSelect)
                        maxSelect = list.size();

                    // Pick a random count unless the maximum is fixed
                    if (!fixMax) {
                        Random random = new Random();
                        // nextInt(maxSelect + 1) yields 0 to maxSelect, and 0 is raised to 1. With
                        // maxSelect 3 the outcomes are 1, 1, 2 or 3, so a count of 1 is twice as
                        // likely as the others.
                        maxSelect = random.nextInt(maxSelect + 1);
                        if (maxSelect == 0)
                            maxSelect = 1;
                    }
                    int size = list.size();
                    ArrayList arrayList = new ArrayList();
                    try {
                        Random random2 = new Random();

                        // Duplicates are redrawn until maxSelect distinct indices are collected.
                        // maxSelect never exceeds size, so the retry loop can always finish.
                        for (int i = 0; i < maxSelect; i++) {
                            while (true) {
                                int nextInt = random2.nextInt(size);
                                if (!arrayList.contains(nextInt)) {
                                    arrayList.add(nextInt);
                                    break;
                                }
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                        arrayList.clear();
                        arrayList.add(0);
                    }
                    Iterator<Integer> iterator = arrayList.iterator();

                    while (iterator.hasNext()) {
                        int intValue = iterator.next().intValue();
                        // For each picked index, the adapter marks the cell, the holder joins
                        // selectedImages and a preview is added.
                        multiPickActivity.adapter.changeSelection(intValue, null, true);
                        ItemHolder itemHolder = list.get(intValue);
                        multiPickActivity.selectedImages.add(itemHolder);
                        multiPickActivity.addPreview(intValue, null, itemHolder);
                        // An item has just been added, so this step moves the preview controller
                        // to page 1 when it is not already shown. The next button is refreshed
                        // after every pick.
                        if (multiPickActivity.selectedImages.size() == 0) {
                            if (multiPickActivity.previewController.getDisplayedIndex() != 0)
                                multiPickActivity.previewController.showPage(0);
                        } else if (multiPickActivity.previewController.getDisplayedIndex() != 1)
                            multiPickActivity.previewController.showPage(1);
                        multiPickActivity.updateNextButton();
                    }
                } catch (IndexOutOfBoundsException unused2) {
                }
                return;
            }
        }
    }
}
