/*
 * Click listener for a settings row that flips its switch, stores the new state under the row's
 * key and reports it to the optional callback.
 */
package app.collage.ui;

import android.view.View;

import com.rm.rmswitch.RMSwitch;

public final class ToggleSwitchListener implements View.OnClickListener {

   @Override
   public void onClick(View view) {
      this.v.setChecked(!this.v.isChecked());
      // isChecked is read after the flip, so both the stored and the reported values are the new
      // state.
      this.owner.prefs.writeBoolean(this.key, this.v.isChecked());
      if (this.callback != null) {
         this.callback.onToggled(this.v.isChecked());
      }
   }

   public ToggleSwitchListener(SettingDialog dialog, RMSwitch v, String key, SettingDialog.ToggleCallback callback) {
      this.owner = dialog;
      this.v = v;
      this.key = key;
      this.callback = callback;
   }

   public final SettingDialog owner;

   public final RMSwitch v;

   public final String key;

   public final SettingDialog.ToggleCallback callback;

}
