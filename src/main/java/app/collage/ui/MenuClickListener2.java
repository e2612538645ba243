/*
 * Runs one of seven click handlers chosen by k, casting t to the type that handler needs. Kind 0
 * opens the caption dialog's font picker at the current font. Kinds 1 to 3 dismiss an image-edit,
 * random-photo or settings dialog, and 4 opens the sticker dialog's second menu at the clicked
 * view. Kind 5 opens an advertised app or its store page, and every other kind clears the layer
 * editor's current image.
 */
package app.collage.ui;

import android.view.View;

import com.main.MainActivity;

import app.callback.UpdateResult;
import app.collage.DialogUtils;
import app.collage.LayerEditor;
import app.config.AdItem;
import app.config.AppLauncher;

/**
 * Click handlers for font selection, dialog closing, menus and ad items;
 * {@code k} selects the handler and {@code t} is the object it acts on.
 */
public final class MenuClickListener2 implements View.OnClickListener {
    public final int k;
    public final Object t;

    public MenuClickListener2(int k, Object t) { this.k = k; this.t = t; }

    @Override
    public final void onClick(View v) {
        switch (k) {
            case 0: {
                    CaptionDialog self = (CaptionDialog) t;
                    FontPickerDialog fontDialog = self.fontDialog;
                    // Both indexes start at the caption's font, so the picker opens with that font
                    // selected and no other choice pending.
                    fontDialog.pendingIndex = fontDialog.selectedIndex = self.fontIndex;
                    fontDialog.show();
                    break;
                }
            case 1: {
                    ImageEditDialog self = (ImageEditDialog) t;
                    DialogUtils.dismiss(self);
                    break;
                }
            case 2: {
                    RandomPhotoDialog self = (RandomPhotoDialog) t;
                    DialogUtils.dismiss(self);
                    break;
                }
            case 3: {
                        SettingDialog self = (SettingDialog) t;
                        // The dialog's own dismiss reports onCancel to its callback.
                        DialogUtils.dismiss(self);
                    break;
                }
            case 4: {
                ((StickerDialog2) t).showMenu2(v);
                break;
            }
            case 5: {
                UpdateAllDialog.UpdateCallback listener = ((UpdateAllDialog) t).callback;
                // With no callback the click does nothing. A callback that is set must be an
                // UpdateResult holding a MainActivity and an AdItem.
                if (listener != null) {
                    UpdateResult result = (UpdateResult) listener;
                    MainActivity activity = (MainActivity) result.activity;
                    AdItem item = (AdItem) result.item;
                    new AppLauncher(activity).openAppOrStore(item.packageName, item.packageId);
                }
                break;
            }
            default: {
                LayerEditor self = (LayerEditor) t;
                // Once the image is cleared, further clicks skip hidePanel.
                if (self.currentImage != null) {
                    self.currentImage = null;
                    self.hidePanel();
                }
                break;
            }
        }
    }
}
