/*
 * Dispatches clicks for several screens through one listener, like PressActionListener but with
 * its own action set. actionId picks the action, and target is cast to the type that action
 * expects. The default action saves the edited image, first asking whether to replace a file that
 * already has that name.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.main.AppActivity;
import com.main.Crop_Activity;
import com.rm.freedrawview.FreeDrawView;

import app.pelrifen.PelriFenActivity;
import app.pelrifen.SaveCallback;
import app.pelrifen.ShareImageHandler;
import app.collage.DialogUtils;
import app.collage.FileUtils;
import app.collage.ui.ActionDispatcher;
import app.collage.ui.CaptionDialog;
import app.collage.ui.ConfirmDialog;
import app.collage.ui.DrawingDialog;
import app.collage.ui.EditTextDialog;
import app.collage.ui.PaidSetupDialog;
import app.collage.ui.RecentTextDialog;
import app.collage.ui.SettingDialog;
import app.config.AdsLoader;
import app.settings.StoragePaths;

public final class PressActionListener2 implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public PressActionListener2(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Used for the -4 promotion tile in HighlightAdapter; behaves the same as
                // PressActionListener case 0.
                view.startAnimation(AnimationUtils.loadAnimation(((HighlightAdapter) this.target).activity, R.anim.scale_press));
                AdsLoader.openMarketPage(((HighlightAdapter) this.target).activity, ((HighlightAdapter) this.target).selectedPackage);
                return;
            case 1:
                CaptionDialog captionDialog = (CaptionDialog) this.target;
                // Same steps as PressActionListener case 1, with gravity 81 instead of 80.
                captionDialog.gravity = 81;
                view.startAnimation(AnimationUtils.loadAnimation(captionDialog.activity, R.anim.scale_press));
                captionDialog.captionInput.setGravity(captionDialog.gravity);
                LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) captionDialog.captionInput.getLayoutParams();
                inputParams.gravity = captionDialog.gravity;
                captionDialog.captionInput.setLayoutParams(inputParams);
                return;
            case 2:
                DrawingDialog drawingDialog2 = (DrawingDialog) this.target;
                FreeDrawView freeDrawView = drawingDialog2.drawView;
                // Undo: with no strokes the click does nothing.
                freeDrawView.undoLast();
                return;

            case 3:
                RecentTextDialog recentTextDialog2 = (RecentTextDialog) this.target;
                // Opens a text entry dialog whose result goes to an ActionDispatcher built with
                // action 1 and this recent-text dialog.
                new EditTextDialog(recentTextDialog2.activity, new ActionDispatcher(1, recentTextDialog2)).show();
                return;
            case 4:
                SettingDialog settingDialog2 = (SettingDialog) this.target;
                settingDialog2.activity.startActivity(new Intent(settingDialog2.activity, AppActivity.class));
                return;
            case 5:
                PaidSetupDialog paidSetupDialog = (PaidSetupDialog) this.target;
                paidSetupDialog.getClass();
                DialogUtils.dismiss(paidSetupDialog);
                return;
            case 6:
                CropImageView cropImageView = ((Crop_Activity) this.target).cropImageView;
                // Rotates the crop image by 90 degrees, the opposite of PressActionListener case
                // 8.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);

                return;
            // Reached for any actionId above 6, and expects a PelriFenActivity.
            default:
                PelriFenActivity pelriFenActivity5 = (PelriFenActivity) this.target;
                // The path is the pictures folder path joined to backgroundKey by plain
                // concatenation, with no separator added. If a file is already there, a
                // confirmation dialog offers to replace it or save a new photo; otherwise the
                // image is saved directly.
                if (FileUtils.fileExists(StoragePaths.getPicturesFolderPath(pelriFenActivity5.getBaseContext()) + pelriFenActivity5.backgroundKey)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(pelriFenActivity5, new SaveCallback(pelriFenActivity5));
                    // The dialog is shown before its icon, texts and buttons are set, so the
                    // setters below change a dialog that is already on screen.
                    confirmDialog.show();
                    confirmDialog.setIconResource(R.drawable.ico_download_white_btn);
                    confirmDialog.setContentText(pelriFenActivity5.getString(R.string.ReplacePhotoQuestion));
                    // The title names the existing file and, when clicked, runs ShareImageHandler
                    // for the activity.
                    confirmDialog.setClickableTitle(pelriFenActivity5.backgroundKey + " \n" + pelriFenActivity5.getString(R.string.alreadyexisted), new ShareImageHandler(pelriFenActivity5));
                    confirmDialog.setPositiveText(pelriFenActivity5.getString(R.string.Replace));
                    confirmDialog.setNegativeText(pelriFenActivity5.getString(R.string.Savetonewphoto));
                    return;
                }
                pelriFenActivity5.saveImage();
                return;
        }
    }
}
