/*
 * Checkbox listener for a caption dialog: plays the press animation, turns the caption's text
 * shadow on or off, and stores the state per caption item.
 */
package app.collage.ui;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.atsdev.funnyphotocollage.R;

public final class ShadowToggleListener
        implements CompoundButton.OnCheckedChangeListener {

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      Animation an = AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press);
      buttonView.startAnimation(an);

      if (isChecked) {
         owner.captionInput.setShadowLayer(3, 2, 2, Color.BLACK);
      } else {
         // A zero radius removes the shadow layer.
         owner.captionInput.setShadowLayer(0, 0, 0, Color.BLACK);
      }

      // The key carries the item index, so itemIndex 2 stores under SHADOW2.
      owner.prefs.writeBoolean("SHADOW" + owner.itemIndex, isChecked);
   }

   public ShadowToggleListener(CaptionDialog owner) {
      super();

      this.owner = owner;
   }

   public final CaptionDialog owner;

}
