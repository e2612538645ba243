/*
 * Click listener whose kind selects between two actions: kind 0 opens a color picker for a border
 * dialog, and any other kind previews a photo from a result activity. Target and payload are
 * untyped, so each kind needs its own pair of types, and a mismatched pair fails with
 * ClassCastException at click time.
 */
package app.collage.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.main.ResuitData_Activty;

import app.toast.Toaster;

public final class DispatchClickListener implements View.OnClickListener {

   @Override
   public void onClick(View v) {
      switch (kind) {
         case 0: {
            // =====================================
            // Border Line Color
            // =====================================
            PicBorderDialog dialog = (PicBorderDialog) target;
            TextView textView = (TextView) payload;

            // The picker reports its color through ColorPickListener, which updates this dialog
            // and the given swatch view.
            new ColorPickerDialog(dialog.activity, false, new ColorPickListener(dialog, textView)).show();
            break;
         }
         default: {
            // =====================================
            // Preview Image
            // =====================================
            ResuitData_Activty activity = (ResuitData_Activty) target;
            Uri uri = (Uri) payload;
            // The preview opens only while the img_deleted indicator is not visible; otherwise a
            // FileDeleted message is shown instead.
            if (((ImageView) activity.findViewById(R.id.img_deleted)).getVisibility() != View.VISIBLE) {
               PhotoViewDialog dialog = new PhotoViewDialog(activity, uri);
               dialog.show();
            } else {
               Toaster.show(0, 3,
                       activity.getBaseContext(),
                       activity.getString(R.string.FileDeleted));
            }
            break;
         }
      }
   }

   public DispatchClickListener(int kind, Object target, Object payload) {
      super();

      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   public final int kind;
   public final Object target;
   public final Object payload;

}
