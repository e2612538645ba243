/*
 * Asks the user to rate the app with five star buttons under a title of Love plus the app name.
 * The fifth star repeats a scale animation. Stars one to three go to MenuClickListener and stars
 * four and five go to PressActionListener, both created with code 6 and this dialog. Tapping
 * outside closes the dialog.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;

import app.ui.PressActionListener;
import app.collage.DialogUtils;

public final class RateDialog extends Dialog {
    public static final int DEFAULT_CODE = 0;
    public final Activity activity;

    public RateDialog(Activity a) {
        super(a, R.style.DialogTheme);
        this.activity = a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.dialog_rate);
        DialogUtils.setupWindow(this);
        Button s1 = (Button) findViewById(R.id.s1);
        Button s2 = (Button) findViewById(R.id.s2);
        Button s3 = (Button) findViewById(R.id.s3);
        Button s4 = (Button) findViewById(R.id.s4);
        Button s5 = (Button) findViewById(R.id.s5);
        // The animation starts in onCreate, so it runs from the first show onward.
        s5.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.scale_out_repeat));
        final MenuClickListener menuClickListener = new MenuClickListener(6, this);
        final PressActionListener materialTapListener = new PressActionListener(6, this);
        // One to three stars share one action, four and five stars another
        s1.setOnClickListener(menuClickListener);
        s2.setOnClickListener(menuClickListener);
        s3.setOnClickListener(menuClickListener);
        s4.setOnClickListener(materialTapListener);
        s5.setOnClickListener(materialTapListener);
        ((TextView) findViewById(R.id.title)).setText(new StringBuilder("Love ").append(this.activity.getString(R.string.app_name)).toString());
        setCanceledOnTouchOutside(true);
    }
}
