/*
 * Routes clicks from many screens through one listener. actionId picks the action, and the untyped
 * target is cast to the type that action expects, so a listener built with a mismatched pair
 * throws ClassCastException on click. Most cases close a dialog or open another screen; one
 * returns picked photo paths to the calling activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.pelrifen.PelriFenActivity;
import app.collage.DialogUtils;
import app.collage.ui.ColorPickerDialog;
import app.collage.ui.DrawingDialog;
import app.collage.ui.FramesDialog;
import app.collage.ui.PhotoDetailDialog;
import app.collage.ui.PurchaseDialog;
import app.collage.ui.RandomPhotoDialog;
import app.collage.ui.RewardDialog;
import app.collage.ui.SettingDialog;
import app.collage.ui.StickerDialog2;
import app.collage.ui.TextColorListener;
import app.collage.ui.TextEditDialog;
import app.collage.ui.CallbackDispatcher;
import app.collage.ui.WhatsNewDialog;
import app.collage2.GridCollageActivity;
import app.collage3.ItemHolder;
import app.collage3.PhotoSlot;
import app.config.AppLauncher;
import app.gallery.MultiPickActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public MenuClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Built by HighlightAdapter.AdLoadListener when its in-house ad entry is null. It
                // opens a fixed package, or that package's store page.
                new AppLauncher(((HighlightAdapter.AdLoadListener) this.target).adapter.activity).openAppOrStore("com.atsdev.hdphotoeditor", "com.atsdev.hdphotoeditor");
                return;
            case 1:
                PurchaseDialog purchaseDialog = (PurchaseDialog) this.target;
                purchaseDialog.getClass();
                DialogUtils.dismiss(purchaseDialog);
                return;
            case 2:
                PhotoDetailDialog photoDetailDialog = (PhotoDetailDialog) this.target;
                photoDetailDialog.getClass();
                DialogUtils.dismiss(photoDetailDialog);
                return;
            case 3:
                FramesDialog framesDialog = (FramesDialog) this.target;
                framesDialog.getClass();
                DialogUtils.dismiss(framesDialog);
                return;
            case 4:
                TextEditDialog textEditDialog = (TextEditDialog) this.target;
                // Opens a color picker whose TextColorListener reports the chosen color back to
                // this text dialog.
                new ColorPickerDialog(textEditDialog.activity, false, new TextColorListener(textEditDialog)).show();
                return;
            case 5:
                DrawingDialog drawingDialog2 = (DrawingDialog) this.target;
                drawingDialog2.getClass();
                DialogUtils.dismiss(drawingDialog2);
                return;
            case 6:
                RandomPhotoDialog randomPhotoDialog = (RandomPhotoDialog) this.target;
                randomPhotoDialog.pickRandomPhoto();
                return;
            case 7:
                SettingDialog settingDialog2 = (SettingDialog) this.target;
                new WhatsNewDialog(settingDialog2.activity).show();
                return;
            case 8:
                RewardDialog rewardDialog = (RewardDialog) this.target;
                // The rewarded ad is shown only once it has loaded; before that the click does
                // nothing. Its events go to a CallbackDispatcher built with action 4 and the
                // reward dialog.
                if (rewardDialog.rewardedAd != null) {
                    rewardDialog.rewardedAd.show(rewardDialog.activity, new CallbackDispatcher(4, rewardDialog));
                    return;
                }
                return;
            case 9:
                StickerDialog2 stickerDialog22 = (StickerDialog2) this.target;
                stickerDialog22.getClass();
                DialogUtils.dismiss(stickerDialog22);
                return;
            case 10:
                ((GridCollageActivity) this.target).onChangeVuongClick(view);
                return;
            case 11:
                ArrayList<ItemHolder> picGallery = ((MultiPickActivity) this.target).selectedImages;
                // With a null or empty selection the click does nothing and the picker stays open.
                if (picGallery != null && picGallery.size() != 0) {
                    try {
                        String[] photoPaths = new String[picGallery.size()];
                        for (int index = 0; index < photoPaths.length; index++) {
                            // Each selected item's subtitle is used as its photo path, in
                            // selection order. For 2 selected items, the result holds a
                            // two-element array under the extra "all_path".
                            photoPaths[index] = picGallery.get(index).subtitle;
                        }
                        MultiPickActivity multiPickActivity = (MultiPickActivity) this.target;
                        // The result is set before finish so that the calling activity receives
                        // it.
                        multiPickActivity.setResult(-1, new Intent().putExtra("all_path", photoPaths));
                        multiPickActivity.finish();
                        return;
                    } catch (IndexOutOfBoundsException ignored) {
                        return;
                    }
                }
                return;
            // Reached for any actionId above 11, and expects a PelriFenActivity.
            default:
                PelriFenActivity pelriFenActivity4 = (PelriFenActivity) this.target;
                // Opens the edit menu for the first slot of the selected layout; a layout with no
                // slots makes get(0) throw.
                pelriFenActivity4.showEditMenu(view, (PhotoSlot) ((ArrayList) pelriFenActivity4.selectedLayout.getSlots()).get(0));
                return;
        }
    }
}
