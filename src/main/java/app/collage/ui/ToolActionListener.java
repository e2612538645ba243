/*
 * One listener class serves three hosts: owner is cast to CollageFragment for sticker picks, to
 * GridCollageActivity for popup menu clicks and to PurchaseQueryListener for SKU query results.
 * Each instance must therefore be registered only for the callback that matches its owner's type,
 * or the cast throws ClassCastException. Sticker picks branch on the frame's count and menu clicks
 * on the item index. A successful SKU query is handed to PostActionTask on the UI thread.
 */
package app.collage.ui;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.main.MultiPhotoActivity;

import actions.ButtonUtils;
import app.collage.DialogUtils;
import app.collage2.BitmapResultCallback;
import app.collage2.CollageFragment;
import app.collage2.GridCollageActivity;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.settings.StoragePaths;
import popup.PopupMenu;

import java.util.List;

public final class ToolActionListener implements PopupMenu.ItemClickListener, StickerDialog2.StickerSelectListener,
        SkuDetailsResponseListener {
    public final Object owner;

    public ToolActionListener(final Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onStickerSelected(final PhotoSource photoSource, final int selectedIndex, final CollageFrame frameData) {
        final CollageFragment fragment = (CollageFragment) owner;
        // A missing source or frame does nothing.
        if (photoSource == null || frameData == null) {
            return;
        }
        // count acts as the item type for the branches below.
        final int itemType = frameData.count;
        if (itemType == 2) {
            // The text dialog is created once and reused on later picks.
            if (fragment.pickerDialog == null) {
                fragment.pickerDialog = new TextEditDialog(fragment, new BitmapResultCallback(fragment));
            }
            fragment.pickerDialog.show();
            fragment.pickerDialog.applyStyle(photoSource);
        } else if (itemType != 8 && itemType != 11) {
            // Example: count 7, prefKey "Grid" and selectedIndex 3 call onCountSelected(3) and
            // then dismiss optionDialog; with prefKey "Border" it stops after the call.
            if (itemType == 7) {
                CollageFrame.FrameListener frameListener = frameData.listener;
                if (frameListener != null) {
                    frameListener.onCountSelected(selectedIndex);
                }
                if (frameData.prefKey.equals("Border")) {
                    return;
                }
            } else {
                // Any type other than 2, 7, 8, 11 and 12 returns here with no effect.
                if (itemType != 12) {
                    return;
                }
                final int sourceType = photoSource.sourceType;
                // "Arrow" shows its options and then still closes the dialog below. Source types 1
                // and 4 only update the photo. Any other source type skips the update, but the
                // dialog still closes, unless "Close the sticker list after a pick" is off.
                if (sourceType == 0 || sourceType == 2 || sourceType == 3) {
                    if (frameData.prefKey.equals("Arrow")) {
                        fragment.showArrowOptions(photoSource);
                    } else {
                        fragment.applyPhotoSource(photoSource);
                    }
                } else if (sourceType == 1 || sourceType == 4) {
                    fragment.applyPhotoSource(photoSource);
                }
                if (!StoragePaths.canCrop) {
                    return;
                }
            }
            // Reached only by type 7 without "Border", and by type 12 while canCrop is true.
            DialogUtils.dismiss(fragment.optionDialog);
        } else {
            CollageFrame.FrameListener frameListener = frameData.listener;
            if (frameListener != null) {
                frameListener.onCountSelected(selectedIndex);
            }
        }
    }

    @Override
    public final void onItemClick(int menuIndex) {
        GridCollageActivity activity = (GridCollageActivity) owner;
        // Indexes 3, 4 and 5 mirror or turn the photo of selectedCell and then show the panel again.
        // Index 7 opens the picker for a single photo. Any other index does nothing.
        if (menuIndex == 3) {
            // selectedCell must be set before the menu is used.
            PhotoView photoView = activity.selectedCell.findPhotoView(activity);
            ButtonUtils.flipHorizontal(photoView);
        } else if (menuIndex == 4) {
            PhotoView photoView = activity.selectedCell.findPhotoView(activity);
            ButtonUtils.flipVertical(photoView);
        } else if (menuIndex == 5) {
            PhotoView photoView = activity.selectedCell.findPhotoView(activity);
            ButtonUtils.rotate(photoView);
        } else {
            if (menuIndex == 7) {
                Intent intent = new Intent(activity, MultiPhotoActivity.class);
                intent.setAction("at.ACTION_MULTIPLE_PICK");
                intent.putExtra("KEY_NUMBER_PHOTO", 1);
                // The host activity gets the picker result under request code 170.
                activity.startActivityForResult(intent, 170);
            }
            return;
        }
        // Only the three transform branches get here; every other index returned above.
        activity.setSavedState(false);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        final PurchaseQueryListener queryListener = (PurchaseQueryListener) owner;
        // Response code 0 is BillingResponseCode.OK. A failed query or a null list is dropped;
        // otherwise PostActionTask runs on the host activity's UI thread with the list.
        if (result.getResponseCode() == 0 && list != null) {
            queryListener.host.activity.runOnUiThread(new PostActionTask(0, queryListener, list));
        }
    }
}
