/*
 * Switch observer bound to one ThemeOption row: each state change is forwarded to the list
 * adapter's switchItem together with that option and the new checked state.
 */
package app.collage.ui;

import com.rm.rmswitch.RMSwitch;

import app.collage3.ThemeOption;

public final class ItemSwitchListener
        implements RMSwitch.RMSwitchObserver {

   @Override
   public void onCheckStateChange(RMSwitch switchView, boolean enabled) {

      holder.switchItem(item, enabled);
   }

   public ItemSwitchListener(ListSelectDialog.ListAdapter holder, ThemeOption item) {
      this.holder = holder;
      this.item = item;
   }

   public final ThemeOption item;
   public final ListSelectDialog.ListAdapter holder;

}
