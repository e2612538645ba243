/*
 * Spends one trial use. When the remaining count is positive, it stores the count minus one under
 * "Trial" plus the key, tells the dialog's listener to close, and dismisses the dialog. At zero or
 * below, the click does nothing.
 */
package app.collage.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.collage.DialogUtils;
import prefs.PreferenceHelper;

public final class TrialClickListener implements View.OnClickListener {
    public final String key;
    public final PaidSetupDialog panel;
    public final int remaining;

    public TrialClickListener(PaidSetupDialog panel, int remaining, String key) {
        this.panel = panel;
        this.remaining = remaining;
        this.key = key;
    }

    
    @Override 
    public final void onClick(View view) {
        if (remaining > 0) {
            
            SharedPreferences p = PreferenceHelper.getPreferences(panel.getContext());
            SharedPreferences.Editor editor = p.edit();
            String k="Trial"+key;
            // The count comes from construction and is not re-read from preferences. For example,
            // key "Blur" with 3 remaining writes 2 under "TrialBlur".
            editor.putInt(k, remaining - 1);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            panel.listener.onClose();
            DialogUtils.dismiss(panel);
            
        }
    }
}
