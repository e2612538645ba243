/*
 * Routes a click to one of twelve handlers by k. The handlers apply a caption and remember its
 * font, open the folder of a shown photo, or dismiss dialogs. Others close the activity behind an
 * exit dialog, ask before clearing a drawing, pass a picked random photo to its listener, or call
 * a settings close callback. The rest open a purchase dialog, store the tap-and-hold tutorial
 * flag, or forward the click to a collage activity.
 */
package app.collage.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;

import app.pelrifen.PelriFenActivity;
import app.collage.DialogUtils;
import app.collage2.GridCollageActivity;
import app.collage3.PhotoSlot;
import prefs.PreferenceHelper;

/**
 * Click handlers for several dialogs and activities; {@code k} selects the handler
 * and {@code t} is the object it acts on.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int k;
    public final Object t;

    public OptionClickListener(int k, Object t) { this.k = k; this.t = t; }

    @Override
    public final void onClick(View v) {
        // k selects the handler, and t is cast to that handler's type. Any k outside 0 to 10 falls
        // to the default branch, which expects a PelriFenActivity.
        switch (k) {
            case 0: {
                    CaptionDialog self = (CaptionDialog) t;
                    // the shadow defaults to off only for item 3
                    boolean isShadow = self.prefs
                                       .readBoolean(("SHADOW" + self.itemIndex), self.itemIndex != 3);
                    // The callback receives the input field itself, not its text, so it can read
                    // the typeface, gravity and colours from it, as TextApplyListener does.
                    self.callback.onApply(self.captionInput, isShadow, self.gravity,
                                          self.gradientColors,
                                          self.strokeEnabled, self.textSize);
                    // Each item keeps its own font name, e.g. item 2 under KEY_FONTNAME2.
                    self.prefs.writeString(("KEY_FONTNAME" + self.itemIndex), self.fontName);
                    // save recent text
                    RecentTextDialog.saveRecentText(self.activity, self.captionInput.getText().toString());
                    DialogUtils.dismiss(self);
                    break;
                }
            case 1: {
                    final PhotoDetailDialog self = (PhotoDetailDialog) t;
                    // With no file the click does nothing and the dialog stays open.
                    if (self.file == null) return;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("file://" + self.file.getParent()));
                    self.activity.startActivity(intent);
                    break;
                }
            case 2: {
                    ExitDialog self = (ExitDialog) t;
                    DialogUtils.dismiss(self);
                    // The dialog is dismissed before its activity is finished.
                    self.activity.finish();
                    break;
                }
            case 3: {
                    TextEditDialog self = (TextEditDialog) t;
                    DialogUtils.dismiss(self);
                    break;
                }
            case 4: {
                    StickerDialog self = (StickerDialog) t;
                    DialogUtils.dismiss(self);
                    break;
                }
            case 5: {
                        DrawingDialog self = (DrawingDialog) t;
                        // The confirm result goes to CanvasClearCallback, which holds the drawing
                        // dialog it acts on.
                        final ConfirmDialog dialog = new ConfirmDialog(self.activity, new CanvasClearCallback(self));
                        dialog.show();
                        dialog.setIconResource(R.drawable.dialogalert_info);
                        dialog.setIconColor("#FFFFCA28");
                        dialog.setTitleText(self.activity.getString(R.string.NewDrawing));
                        dialog.setContentText(self.activity.getString(R.string.NewDrawingMes));
                        dialog.setPositiveText(self.activity.getString(R.string.Agree));
                        dialog.setNegativeText(self.activity.getString(R.string.No));
                    break;
                }
            case 6: {
                    RandomPhotoDialog self = (RandomPhotoDialog) t;
                    RandomPhotoDialog.PhotoPickListener callback = self.listener;
                    if (callback != null) {
                        int selectedIndex = self.selectedIndex;
                        // selectedIndex must be a valid index into photos, or get throws. The
                        // dialog is dismissed even when there is no callback.
                        callback.onPhotoSelected(selectedIndex, self.photos.get(selectedIndex));
                    }
                    DialogUtils.dismiss(self);
                    break;
                }
            case 7: {
                        // Here t is the close callback itself, and a null t is ignored.
                        SettingDialog.CloseCallback closeListener = (SettingDialog.CloseCallback) t;
                        if (closeListener != null) closeListener.onClose();
                    break;
                }
            case 8: {
                    final RewardDialog self = (RewardDialog) t;
                    // The purchase result is routed through RewardListener back to this
                    // reward dialog.
                    new PurchaseDialog(self.activity, new RewardListener(self)).show();
                    break;
                }
            case 9: {
                Dialog self = (TapHoldTutorialDialog) t;
                // The flag is stored as true with apply, which writes in the background, so the
                // dialog closes without waiting for the disk.
                SharedPreferences prefs = PreferenceHelper.getPreferences(self.getContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("KEY_TUT_TAPHOLD", true);
                        editor.apply();
                DialogUtils.dismiss(self);
                break;
            }
            case 10: {
                ((GridCollageActivity) t).onChangeDocClick(v);
                break;
            }
            default: {
                final PelriFenActivity self = (PelriFenActivity) t;
                // Index 1 is the second slot, so the layout must hold at least two slots, and
                // getSlots must return an ArrayList.
                PhotoSlot photoSlot = (PhotoSlot) ((ArrayList) self.selectedLayout.getSlots()).get(1);
                    self.showEditMenu(v, photoSlot);
                break;
            }
        }
    }
}
