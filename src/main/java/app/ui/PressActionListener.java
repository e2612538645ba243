/*
 * Handles clicks for several screens through one listener. actionId selects the action, and target
 * is cast to the type that action needs, so the pair given to the constructor must match. The
 * actions cover store links, dialog dismissal, caption alignment, rating and crop rotation.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.main.Crop_Activity;

import app.pelrifen.PelriFenActivity;
import app.collage.DialogUtils;
import app.collage.ui.CaptionDialog;
import app.collage.ui.ChangeFolderDialog;
import app.collage.ui.ConfirmDialog;
import app.collage.ui.PhotoEditorFragment;
import app.collage.ui.PhotoViewDialog;
import app.collage.ui.RateDialog;
import app.collage.ui.SettingDialog;
import prefs.PreferenceHelper;
import app.toast.Toaster;
import app.config.AdsLoader;

public final class PressActionListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public PressActionListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Used for the -3 promotion tile in HighlightAdapter. It plays the press
                // animation, then opens the store page for selectedPackage as it stands at click
                // time.
                view.startAnimation(AnimationUtils.loadAnimation(((HighlightAdapter) this.target).activity, R.anim.scale_press));
                AdsLoader.openMarketPage(((HighlightAdapter) this.target).activity, ((HighlightAdapter) this.target).selectedPackage);
                return;
            case 1:
                CaptionDialog captionDialog = (CaptionDialog) this.target;
                // The gravity is stored on the dialog and applied both to the text and to the
                // field's LinearLayout params. The params are set back with setLayoutParams so the
                // layout picks up the change. PressActionListener2 case 1 does the same with 81.
                captionDialog.gravity = 80;
                view.startAnimation(AnimationUtils.loadAnimation(captionDialog.activity, R.anim.scale_press));
                captionDialog.captionInput.setGravity(captionDialog.gravity);
                LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) captionDialog.captionInput.getLayoutParams();
                inputParams.gravity = captionDialog.gravity;
                captionDialog.captionInput.setLayoutParams(inputParams);
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // The dialog closes on this click only when cancelOnOutsideTouch is true;
                // otherwise the click is ignored.
                if (confirmDialog.cancelOnOutsideTouch) {
                    DialogUtils.dismiss(confirmDialog);
                    return;
                }
                return;
            case 3:
                ChangeFolderDialog folderDialog = (ChangeFolderDialog) this.target;
                folderDialog.getClass();
                DialogUtils.dismiss(folderDialog);
                return;
            case 4:
                Dialog photoViewDialog = (PhotoViewDialog) this.target;
                photoViewDialog.dismiss();
                return;
            case 5:
                PhotoEditorFragment photoEditorFragment2 = (PhotoEditorFragment) this.target;
                photoEditorFragment2.getClass();
                DialogUtils.dismiss(photoEditorFragment2);
                return;
            case 6:
                RateDialog rateDialog = (RateDialog) this.target;
                AdsLoader.rateApp(rateDialog.activity);
                // Marks the app as rated under KEY_RATE. apply writes the preference in the
                // background, and the toast and dismissal follow without waiting for it.
                SharedPreferences preferences = PreferenceHelper.getPreferences(rateDialog.activity);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("KEY_RATE", true);
                edit.apply();
                Toaster.show(1, 1, rateDialog.activity, "Thank you so much");
                DialogUtils.dismiss(rateDialog);
                return;
            case 7:
                SettingDialog settingDialog = (SettingDialog) this.target;
                // Opens the URL stored in the policyUrl2 string resource with a VIEW intent. If no
                // app can handle it, startActivity throws ActivityNotFoundException.
                settingDialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingDialog.activity.getString(R.string.policyUrl2))));
                return;
            case 8:
                CropImageView cropImageView = ((Crop_Activity) this.target).cropImageView;
                // Rotates the crop image by minus 90 degrees; PressActionListener2 case 6 rotates
                // the other way.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);

                return;
            // Reached for any actionId above 8, and expects a PelriFenActivity.
            default:
                PelriFenActivity pelriFenActivity3 = (PelriFenActivity) this.target;
                pelriFenActivity3.showTextEditor();
                return;
        }
    }
}
