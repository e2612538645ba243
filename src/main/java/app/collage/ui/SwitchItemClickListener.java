/*
 * Click listener holding a switch and its ThemeOption; each click passes both to the list
 * adapter's toggleItemSelect, which decides what the click changes.
 */
package app.collage.ui;

import android.view.View;

import com.rm.rmswitch.RMSwitch;

import app.collage3.ThemeOption;

public final class SwitchItemClickListener
        implements View.OnClickListener {

   @Override
   public void onClick(View v) {
      holder.toggleItemSelect(switchView, item);
   }

   public SwitchItemClickListener(ListSelectDialog.ListAdapter holder, RMSwitch v, ThemeOption item) {
      this.holder = holder;
      this.switchView = v;
      this.item = item;
   }

   public final RMSwitch switchView;
   public final ThemeOption item;
   public final ListSelectDialog.ListAdapter holder;

}
