/*
 * Shows the tap-and-hold tutorial with the shared window setup. The only control it wires is the
 * close button.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import app.collage.DialogUtils;

public final class TapHoldTutorialDialog extends Dialog {
    public final static int NO_OP_FLAG = 0;

    public TapHoldTutorialDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_tut_taphold);
        DialogUtils.setupWindow(this);
        FitButton btnClose = this.findViewById(R.id.btnClose);
        // OptionClickListener kind 9 receives this dialog, and the close button's click is handled
        // there.
        OptionClickListener closeListener = new OptionClickListener(9, this);
        btnClose.setOnClickListener(closeListener);
    }
}
