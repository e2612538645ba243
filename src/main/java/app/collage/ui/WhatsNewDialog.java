/*
 * Update-notes dialog that shows the text of assets/update.txt. When the content view cannot be
 * found, or filling it fails with an unchecked exception, saveVersionName stores the current
 * version name and closes the dialog at once; otherwise the dialog stays up with the positive
 * button wired to DispatchClickListener2.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import prefs.PreferenceHelper;
import app.collage.DialogUtils;

public final class WhatsNewDialog extends Dialog {

   public final Activity activity;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_whatnew);
      DialogUtils.setupWindow(this);

      FitButton btn = (FitButton) findViewById(R.id.dialog_positive);
      if(btn != null) {
         btn.setOnClickListener(
                 new DispatchClickListener2(7, this)
         );
      }
      TextView updateInfoView = (TextView) findViewById(R.id.dialog_content);
      if (updateInfoView != null) {
         try {
            // Load the update notes from assets/update.txt
            StringBuilder textBuffer = new StringBuilder();
            try {
               try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("update.txt")))) {
                  String line;
                  // Each line gets a trailing newline, so lines 'a' and 'b' become 'a\nb\n'.
                  while ((line = reader.readLine()) != null) {
                     textBuffer.append(line).append("\n");
                  }
               }
            } catch (IOException e) {
               // Do Nothing
            }

            // After an IOException the text read so far is shown, which can be empty.
            updateInfoView.setText(textBuffer.toString());
         } catch(Exception e) {
            // Any other exception saves the version and dismisses the dialog during onCreate.
            saveVersionName();
         }
      } else {
         saveVersionName();
      }
      setCanceledOnTouchOutside(false);
   }

   public WhatsNewDialog(Activity activity) {
      super(activity, R.style.DialogTheme);
      this.activity = activity;
   }

/**
 * Writes the installed versionName under WN in the app's preferences, then dismisses; if the
 * package lookup fails the write is skipped but the dismissal still happens.
 */
public final void saveVersionName() {
   try {
      PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

      // Save version info
      SharedPreferences prefs = PreferenceHelper.getPreferences(activity);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("WN", pi.versionName);
      // apply writes asynchronously, so the dismissal below does not wait for it.
      editor.apply();
   } catch (PackageManager.NameNotFoundException e) {
      // Do Nothing
   }
   DialogUtils.dismiss(this);
}
   public static final int DEFAULT_INT = 0;

}
