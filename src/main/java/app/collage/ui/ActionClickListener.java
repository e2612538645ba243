/*
 * Click listener that keeps the integer kind given at construction; onClick switches on it, and
 * every branch, default included, returns without acting on the view.
 */
package app.collage.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

   @Override
   public void onClick(View v) {
      switch (kind) {
         case 0:
            // Do nothing :)
            break;
         case 1:
            // Do nothing :)
            break;
         default:
            // Do nothing :)
            break;
      }
   }

   public ActionClickListener(int kind) {
      super();

      this.kind = kind;
   }

   public final int kind;

}
