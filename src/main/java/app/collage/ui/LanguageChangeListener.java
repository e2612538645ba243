/*
 * Switches the app language when a language option in the settings dialog is tapped. It plays a
 * press animation on the option's image, builds a Locale from the stored code, makes it the
 * default and pushes it into the activity's resource configuration. It then saves the code under
 * KEY_LANGUAGE and calls the close callback.
 */
package app.collage.ui;

import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import app.collage.DismissAndShowAction;

import java.util.Locale;

public final class LanguageChangeListener implements View.OnClickListener {
    public final SettingDialog host;
    public final ImageView image;
    public final String language;
    public final SettingDialog.CloseCallback callback;

    public LanguageChangeListener(SettingDialog host, ImageView image, String language, DismissAndShowAction callback) {
        this.host = host;
        this.image = image;
        this.language = language;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        SettingDialog settingDialog = this.host;
        ImageView imageView = this.image;
        String currentUiLanguage = this.language;
        SettingDialog.CloseCallback closeCallback = this.callback;

        imageView.startAnimation(AnimationUtils.loadAnimation(settingDialog.activity, R.anim.scale_press));

        Locale locale = null;
        // Portuguese gets the Brazil region. Any other code becomes a language-only Locale, so
        // "de" gives Locale("de").
        if (currentUiLanguage.equals("pt")) {
            locale = new Locale("pt", "BR");
        } else {
            locale = new Locale(currentUiLanguage);
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        settingDialog.activity.getResources().updateConfiguration(config, null);
        // The saved value is read back from the new default's language, so "pt" is stored as "pt"
        // without its region.
        settingDialog.prefs.writeString("KEY_LANGUAGE", Locale.getDefault().getLanguage());
        closeCallback.onClose();

    }
}
