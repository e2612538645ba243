/*
 * Click listener used across dialogs and activities, with the int kind from the constructor
 * picking one of twelve branches and target cast to the type that branch needs. Branches align or
 * render captions, redo drawing, finish a border, open rate or purchase dialogs, and show menus or
 * text input; several end by dismissing their dialog through DialogUtils.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;
import com.main.ResuitData_Activty;
import com.rm.freedrawview.FreeDrawView;

import app.collage.DialogUtils;
import app.collage2.GridCollageActivity;
import app.gallery.MultiPickActivity;
import app.config.AdsLoader;

public final class ToolbarClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0: {
            // =====================================
            // Align Caption Bottom-End
            // =====================================
            CaptionDialog dialog = (CaptionDialog) target;
            // gravity is applied to both the text
            // and the layout params.
            dialog.gravity = Gravity.BOTTOM | Gravity.END;

            Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press);
            view.startAnimation(animation);
            dialog.captionInput.setGravity(dialog.gravity);

            // Now need to change caption layout params
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) dialog.captionInput.getLayoutParams();
            // The cast requires the caption field's parent to be a LinearLayout; BOTTOM|END then
            // places the field at the parent's bottom-end corner.
            params.gravity = dialog.gravity;

            // setLayoutParams is needed for the changed gravity to trigger a relayout.
            dialog.captionInput.setLayoutParams(params);
            break;
         }
         case 1: {
            // =====================================
            // Notify Title Listener
            // =====================================
            ConfirmDialog.TitleClickListener listener = (ConfirmDialog.TitleClickListener) target;
            // Only forwards the click; the listener decides what a title tap does.
            listener.onTitleClicked();
            break;
         }
         case 2: {
            // =====================================
            // Close List Dialog
            // =====================================
            ListSelectDialog dialog = (ListSelectDialog) target;
            DialogUtils.dismiss(dialog);
            break;
         }
         case 3: {
            // =====================================
            // Apply Caption to Image
            // =====================================
            TextEditDialog dialog = (TextEditDialog) target;

            // Any exception from capture, callback or saving skips the remaining steps, but the
            // dialog is still dismissed afterwards.
            try {
               dialog.captionField.clearComposingText();
               // Focus is turned off while the field is captured and restored only after the
               // bitmap has been delivered.
               dialog.captionField.setFocusable(false);
               dialog.captionField.setFocusableInTouchMode(false);
               dialog.captionField.setDrawingCacheEnabled(true);
               Bitmap cache = dialog.captionField.getDrawingCache();
               Bitmap bitmap;
               if (cache != null) {
                  // Builds the result bitmap from the drawing cache, before the cache is disabled
                  // again below.
                  bitmap = Bitmap.createBitmap(cache);
               } else {
                  // No drawing cache is available, so the field is drawn straight into a bitmap.
                  bitmap = Bitmap.createBitmap(dialog.captionField.getWidth(),
                          dialog.captionField.getHeight(), Bitmap.Config.ARGB_8888);
                  // The bitmap above takes the field's current size; zero width or height makes
                  // createBitmap throw, which the catch absorbs.
                  dialog.captionField.draw(new Canvas(bitmap));
               }
               dialog.captionField.setDrawingCacheEnabled(false);
               // The caller receives the bitmap before the text and font are saved.
               dialog.listener.onResult(bitmap);
               dialog.captionField.setFocusable(true);
               dialog.captionField.setFocusableInTouchMode(true);
               RecentTextDialog.saveRecentText(dialog.activity, dialog.captionField.getText().toString());
               // The font name is stored under KEY_FONTNAME2 only when every earlier step
               // succeeded.
               dialog.preferences.writeString("KEY_FONTNAME2", dialog.fontName);
            } catch (Exception e) {
               // Do Nothing
            }
            DialogUtils.dismiss(dialog);
            break;
         }
         case 4: {
            // =====================================
            // Redo Draw
            // =====================================
            FreeDrawView drawView = ((DrawingDialog) target).drawView;
            // Redo: does nothing while no stroke has been undone.
            drawView.redoLast();
            break;

         }
         case 5: {
            // =====================================
            // Border Line Finish
            // =====================================
            PicBorderDialog dialog = (PicBorderDialog) target;

            // Without a callback nothing is built and the dialog stays open.
            if (dialog.callback != null) {
               // Example: a 200x150 image with borderSize 8 gives a 216x166 output, filled with
               // borderColor and the image drawn at (8,8).
               int width = dialog.image.getWidth() + 2 * dialog.borderSize;
               int height = dialog.image.getHeight() + 2 * dialog.borderSize;

               Bitmap output = Bitmap.createBitmap(width, height, dialog.image.getConfig());

               Canvas canvas = new Canvas(output);
               canvas.drawColor(dialog.borderColor);
               canvas.drawBitmap(dialog.image, (float) dialog.borderSize, (float) dialog.borderSize, null);

               // Recycle the source image and hand over the bordered one
               if (!dialog.image.isRecycled()) {
                  // After recycling, dialog.image can no longer be drawn, so the bordered copy
                  // must already be finished.
                  dialog.image.recycle();
               }

               // Only output is passed on; the source bitmap is already recycled.
               dialog.callback.onBitmapReady(output);

               // Dismiss Dialog
               DialogUtils.dismiss(dialog);
            }
            break;
         }
         case 6: {
            // =====================================
            // Delayed Click with Press Animation
            // =====================================
            RecentTextDialog dialog = (RecentTextDialog) target;
            // Made unclickable so taps during the 100 ms delay are ignored.
            view.setClickable(false);
            Animation animation = AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press);
            view.startAnimation(animation);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // If the activity is finishing, the task does nothing, leaving the view
                // unclickable and the dialog open.
                if (!dialog.activity.isFinishing()) {
                    view.setClickable(true);
                    DialogUtils.dismiss(dialog);
                }
            }, 100L);
            break;
         }
         case 7: {
            // =====================================
            // Rate Dialog
            // =====================================
            SettingDialog dialog = (SettingDialog) target;
            // A new RateDialog is created on each click.
            RateDialog rateDialog2 = new RateDialog(dialog.activity);
            rateDialog2.show();
            break;
         }
         case 8: {
            // =====================================
            // Paid Dialog
            // =====================================
            PaidSetupDialog setupDialog = (PaidSetupDialog) target;
            // SettingsCallback wraps the setup dialog as the PurchaseListener that receives
            // purchase outcomes.
            PurchaseDialog purchaseDialog = new PurchaseDialog(setupDialog.activity, new SettingsCallback(setupDialog));
            purchaseDialog.show();
            break;
         }
         case 9: {
            // =====================================
            // Take Text Input
            // =====================================
            GridCollageActivity activity = (GridCollageActivity) target;
            // Delegates to the collage activity, which shows its own text dialog.
            activity.showTextDialog();
            break;
         }
         case 10: {
            // =====================================
            // Rate App
            // =====================================
            ResuitData_Activty activity = (ResuitData_Activty) target;
            AdsLoader.rateApp(activity);
            break;
         }
         default: {
            // =====================================
            // Overflow Menu
            // =====================================
            MultiPickActivity activity = (MultiPickActivity) target;
            activity.showMenu(view);
         }
      }
   }

   /**
    * kind and target stay fixed, so each instance always runs one branch on one target.
    */
   public ToolbarClickListener(int kind, Object target) {
      super();

      this.kind = kind;
      this.target = target;
   }

   public final int kind;
   public final Object target;
}
