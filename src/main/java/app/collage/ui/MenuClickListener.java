/*
 * Click listener shared by several dialogs, a fragment and the crop activity; the int kind chosen
 * at construction picks the branch, and target is cast to the type that branch expects, so a
 * mismatched pair fails with ClassCastException at click time. Branches open pickers, run press
 * animations, change caption alignment, launch an app, report a photo choice or close their owner.
 */
package app.collage.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.main.Crop_Activity;

import app.collage.DialogUtils;
import app.config.AppLauncher;

public final class MenuClickListener implements View.OnClickListener {

   @Override
   public void onClick(View view) {
      switch (kind) {
         case 0: {
            // ================================================
            // Pick a New Color
            // ================================================
            ImageEditDialog dialog = (ImageEditDialog) target;

            // Display color picker dialog
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(dialog.activity,
                    false, new ChoiceListener(dialog));
            // The chosen color comes back through ChoiceListener, which is bound to the same edit
            // dialog.
            colorPickerDialog.show();
            break;
         }
         case 1: {
            // ================================================
            // Delayed Click with Press Animation
            // ================================================
            FontPickerDialog dialog = (FontPickerDialog) target;
            // The view is made unclickable before the 100 ms delay so repeated taps cannot queue
            // more tasks; PostActionTask runs on the main thread afterwards.
            view.setClickable(false);
            Animation an = AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press);
            view.startAnimation(an);
            new Handler(Looper.getMainLooper()).postDelayed(new PostActionTask(1, dialog, view), 100L);
            break;
         }
         case 2: {
            // ================================================
            // Caption Text Alignment
            // ================================================
            TextEditDialog dialog = (TextEditDialog) target;

            Animation an = AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press);
            view.startAnimation(an);

            // Only the alignment changes here: text goes to the end edge and stays centred
            // vertically, and nothing is saved.
            dialog.captionField.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            break;
         }
         case 3: {
            // ================================================
            // Close Sticker Dialog
            // ================================================
            StickerDialog dialog = (StickerDialog) target;
            int Default = StickerDialog.defaultValue;
            // Closes the sticker dialog through DialogUtils, as the other close branches do.
            DialogUtils.dismiss(dialog);
            break;
         }
         case 4: {
            // ================================================
            // Open the Advertised App
            // ================================================
            AdDialog dialog = (AdDialog) target;
            AppLauncher appLauncher = new AppLauncher(dialog.activity);
            String pkg = dialog.adConfig.packageName;
            // The same package name is passed as both arguments of openAppOrStore.
            appLauncher.openAppOrStore(pkg, pkg);
            break;
         }
         case 5: {
            // ================================================
            // Confirm Photo Selection
            // ================================================
            PhotoEditorFragment repo = (PhotoEditorFragment) target;
            // With no listener the branch skips reporting but still dismisses below.
            if (repo.listener != null) {
               Note_Photo photo = null;
               // Pass the selected photo, or -1 and null when none is selected
               if (repo.position == -1 || repo.photos == null || repo.photos.size() <= 0) {
                  repo.listener.onPhotoSelected(-1, null);
               } else {
                  // Example: position 2 with three photos reports index 2 and the third photo.
                  photo = repo.photos.get(repo.position);
                  repo.listener.onPhotoSelected(repo.position, photo);
               }
            }
            // Dismissal happens whether or not a photo was reported.
            DialogUtils.dismiss(repo);
            break;
         }
         case 6: {
            // ================================================
            // Dismiss Rate Us Dialog
            // ================================================
            RateDialog dialog = (RateDialog) target;
            DialogUtils.dismiss(dialog);
            break;
         }
         default: {
            // ================================================
            // Close Crop Activity
            // ================================================
            Activity activity = (Crop_Activity) target;
            activity.finish();
         }
      }
   }

   /**
    * kind and target are fixed for the listener's lifetime, so an instance always performs the
    * same branch on the same target.
    */
   public MenuClickListener(int kind, Object target) {
      super();

      this.kind = kind;
      this.target = target;
   }

   public final int kind;
   public final Object target;

}
