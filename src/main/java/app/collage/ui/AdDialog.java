/*
 * Shows a dialog that promotes another app described by an AdItem. onCreate inflates the layout,
 * applies the shared window setup and shows the item's name with every "focus" removed. The button
 * opens the item's package and then dismisses the dialog, and a touch outside also closes it.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import app.config.AdItem;
import app.config.AppLauncher;
import app.collage.DialogUtils;

public final class AdDialog
extends Dialog {

    public Activity activity;
    public AdItem adConfig;

    public AdDialog(Activity activity, AdItem adItem) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.adConfig = adItem;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_photoeditorad);
        DialogUtils.setupWindow(this);
        FitButton fitButton = (FitButton)this.findViewById(R.id.btn);
        ((TextView)this.findViewById(R.id.name)).setText(this.adConfig.name.replace("focus", ""));
        // The button opens the promoted app, or its store page when it is not installed.
        fitButton.setOnClickListener(button -> {
            // The same packageName is passed as both arguments, so the app that is launched and
            // the store page that is opened refer to one package.
            new AppLauncher(this.activity).openAppOrStore(this.adConfig.packageName, this.adConfig.packageName);
            DialogUtils.dismiss(this);
        });
        this.setCanceledOnTouchOutside(true);
    }
}
