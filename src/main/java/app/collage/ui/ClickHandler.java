/*
 * Routes one click to one of four actions chosen by actionType, with target and payload cast to
 * the types that action needs: starting a purchase for a SKU, applying a preset color, fetching or
 * applying a wallpaper, or mirroring the layer editor's current image. The creator must pair each
 * actionType with a matching target and payload, since a wrong pairing fails with
 * ClassCastException only when the view is clicked.
 */
package app.collage.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import androidx.core.graphics.ColorUtils;
import app.collage.FileUtils;
import app.collage.LayerEditor;
import app.settings.StoragePaths;
import actions.ButtonUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public ClickHandler(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Only 0, 1 and 2 are matched; every other value falls to the default branch and is
        // treated as a flip request.
        switch (actionType) {
            case 0: {
                // Starts the billing flow for the selected SKU; the result goes to the dialog's
                // PurchasesUpdatedListener (CallbackDispatcher kind 0).
                PurchaseDialog dialog = (PurchaseDialog) target;
                SkuDetails skuDetails = (SkuDetails) payload;
                dialog.billingClient.launchBillingFlow(dialog.activity,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                break;
            }
            case 1: {
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                FitButton button = (FitButton) payload;
                view.startAnimation(AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press));
                // The chosen color is stored on the dialog even when no listener is set, so the
                // dialog keeps the selection.
                dialog.selectedColor = button.getButtonColor();
                if (dialog.colorListener != null) {
                    // With alpha enabled, the seek bar progress replaces the color's alpha byte:
                    // color 0xFF2196F3 with progress 128 is reported as 0x802196F3.
                    if (dialog.alphaEnabled) {
                        ColorPickerDialog.OnColorPickedListener listener = dialog.colorListener;
                        int color = dialog.selectedColor;
                        listener.onColorPicked(ColorUtils.setAlphaComponent(color, dialog.alphaSeekBar.getProgress()));
                        dialog.alphaSeekBar.getProgress();
                    } else {
                        dialog.colorListener.onColorPicked(dialog.selectedColor);
                    }
                }
                break;
            }
            case 2: {
                WallpaperDialog dialog = (WallpaperDialog) target;
                String downloadUrl = (String) payload;
                // A wallpaper already saved under fileName in the pictures folder is applied at
                // once; otherwise it is fetched first, with 1 passed to download.
                if (!FileUtils.fileExists(StoragePaths.getPicturesFolderPath(dialog.activity) + dialog.fileName)) {
                    dialog.download(downloadUrl, 1);
                } else {
                    dialog.setAsWallpaper();
                }
                break;
            }
            default: {
                LayerEditor editor = (LayerEditor) target;
                Activity activity = (Activity) payload;
                ImageView imageView = editor.currentImage;
                // Nothing happens when the editor has no current image.
                if (imageView != null) {
                    ButtonUtils.flipHorizontal(imageView);
                }
                break;
            }
        }
    }
}
