/*
 * Click listener whose onClick returns at once, so taps are consumed with no effect.
 */
package app.collage.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

   @Override
   public void onClick(View v) {
      // Do nothing :)
   }
}
