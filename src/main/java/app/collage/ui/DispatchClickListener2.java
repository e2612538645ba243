/*
 * A click listener shared by many dialogs and screens, where type selects the action and target
 * must be the object that action casts it to. Most cases dismiss a dialog, set a brush size or
 * pass the click to an owner method. Type 6 picks a random sticker for the sticker dialog, either
 * directly in its grid or through a RandomPhotoDialog.
 */
package app.collage.ui;

import android.view.View;

import app.collage.DialogUtils;
import app.collage2.GridCollageActivity;

import java.util.ArrayList;
import java.util.Random;

public final class DispatchClickListener2 implements View.OnClickListener {
    public final int type;

    public final Object target;

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                CaptionDialog captionDialog = (CaptionDialog) target;
                (new ColorPickerDialog(captionDialog.activity, false, new TextColorBinder(captionDialog))).show();
                break;
            case 1:
                ImageEditDialog imageEditDialog = (ImageEditDialog) target;
                int i = ImageEditDialog.DEFAULT_VALUE;
                imageEditDialog.getClass();
                DialogUtils.dismiss(imageEditDialog);
                break;
            case 2:
                DrawingDialog drawingDialog = (DrawingDialog) target;
                // Only the chosen brush keeps a 1-wide border, so the three buttons behave as a
                // single choice; this case picks the small size.
                drawingDialog.brushNormal.setBorderWidth(0.0f);
                drawingDialog.brushLarge.setBorderWidth(0.0f);
                drawingDialog.brushSmall.setBorderWidth(1.0f);
                drawingDialog.drawView.setPaintWidthDp(drawingDialog.smallSize);
                break;
            case 3:
                PhotoEditorFragment photoEditorFragment = (PhotoEditorFragment) target;
                photoEditorFragment.handleClick();
                break;
            case 4:
                SettingDialog settingDialog = (SettingDialog) target;
                settingDialog.getClass();
                DialogUtils.dismiss(settingDialog);
                break;
            case 5:
                RewardDialog rewardDialog = (RewardDialog) target;
                RewardDialog.RewardListener callback = rewardDialog.listener;
                if (callback != null) {
                    callback.onCancelled();
                }
                DialogUtils.dismiss(rewardDialog);
                break;
            case 6:
                StickerDialog2 stickerDialog2 = (StickerDialog2) target;
                // With no sticker list, or for the Form, Layout and Border-style categories, a
                // random grid item is chosen in place. Every other category opens a
                // RandomPhotoDialog over the sticker list.
                if (stickerDialog2.stickers == null || stickerDialog2.category.prefKey.equals("Form") || stickerDialog2.category.prefKey.equals("Layout") || stickerDialog2.category.prefKey.equals("Border") || stickerDialog2.category.prefKey.equals("BorderSmall") || stickerDialog2.category.prefKey.equals("BorderBig")) {
                    // Up to ten draws try to land on an index other than the current one; if all
                    // ten match, selectedIndex stays as it was. With a one-item grid, every draw
                    // gives 0.
                    for (i = 0; i < 10; i++) {
                        int idx = (new Random()).nextInt(stickerDialog2.adapter.getCount());
                        if (idx != stickerDialog2.selectedIndex) {
                            stickerDialog2.selectedIndex = idx;
                            break;
                        }
                    }
                    StickerDialog2.StickerAdapter stickerAdapter2 = stickerDialog2.adapter;
                    if (stickerAdapter2 != null) {
                        // The adapter's highlight moves to the new position before the grid is
                        // told to redraw.
                        stickerAdapter2.highlightedPosition = stickerDialog2.selectedIndex;
                        stickerAdapter2.notifyDataSetChanged();
                    }
                    StickerDialog2 stickerDialog = (StickerDialog2) target;
                    // MainHandlerTask is posted to the grid's message queue, so it runs after this
                    // click handling has returned.
                    Runnable runnable = (Runnable) new MainHandlerTask(0, stickerDialog);
                    stickerDialog.stickerGrid.post(runnable);
                    // Only the first recent entry whose name matches selectedName gets the new
                    // index as its scrollPosition.
                    for (StickerDialog2.StickerItem item : (ArrayList<StickerDialog2.StickerItem>) stickerDialog.recentItems) {
                        if (item.name != null && item.name.equals(stickerDialog.selectedName)) {
                            item.scrollPosition = stickerDialog.selectedIndex;
                            break;
                        }
                    }
                    // Simulates a click at the chosen index with no view and id 0, so the grid's
                    // own item-click listener runs for that position.
                    stickerDialog.stickerGrid.performItemClick((View) null, stickerDialog.selectedIndex, 0L);
                    break;
                }
                // The picked result comes back to this dialog through a StickerSelectionHandler.
                RandomPhotoDialog dialog = new RandomPhotoDialog(stickerDialog2.activity, stickerDialog2.stickers, stickerDialog2.category.title, null, new StickerSelectionHandler(stickerDialog2));
                dialog.show();
                break;
            case 7:
                WhatsNewDialog whatsNewDialog = (WhatsNewDialog) target;
                // Only stores the version name; this click does not dismiss the dialog.
                whatsNewDialog.saveVersionName();
                break;
            default:
                ((GridCollageActivity) target).onChangeNgangClick(view);
                break;
        }

    }

    public DispatchClickListener2(int paramInt, Object paramObject) {
        type = paramInt;
        target = paramObject;
    }
}
