/*
 * Switch observer for a settings row: each state change is written to preferences under its key,
 * then passed to the optional ToggleCallback.
 */
package app.collage.ui;

import com.rm.rmswitch.RMSwitch;

public final class SwitchCallbackListener implements RMSwitch.RMSwitchObserver {

   @Override
   public void onCheckStateChange(RMSwitch switchView, boolean enabled) {

      this.owner.prefs.writeBoolean(key, enabled);
      // A null callback means the change is only persisted.
      if (callback != null) {
         callback.onToggled(enabled);
      }
   }

   public SwitchCallbackListener(SettingDialog dialog, String key, SettingDialog.ToggleCallback callback) {
      this.owner = dialog;
      this.key = key;
      this.callback = callback;
   }

   public final SettingDialog owner;

   public final String key;

   public final SettingDialog.ToggleCallback callback;

}
