/*
 * Full-screen color dialog with a continuous ColorSeekBar, a tappable preview view and fourteen
 * preset buttons. It also shows an alpha slider when built with alphaEnabled. The constructor
 * captures the activity, listener and a SharedPrefs. onCreate then wires each control to a small
 * helper listener that holds this dialog, and those helpers handle the color changes.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.atsdev.funnyphotocollage.R;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.github.nikartm.button.FitButton;
import com.warkiz.tickseekbar.TickSeekBar;

import app.collage.DialogUtils;
import app.collage.SharedPrefs;

public final class ColorPickerDialog extends Dialog {
    public final OnColorPickedListener colorListener;
    public final Activity activity;
    public SharedPrefs prefs;
    public TickSeekBar alphaSeekBar;
    public static final int MODE_NONE = 0;
    /**
     * Defaults to white.
     */
    public int selectedColor = Color.WHITE;
    public boolean alphaEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color);

        if (getWindow() != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            // getWindow is checked because it can return null.
            getWindow().setLayout(-1, -1);
        }
        DialogUtils.setupWindow(this);

        alphaSeekBar = findViewById(R.id.skAlpha);
        // Alpha runs from 0 to 255, the full range of a color's alpha byte. The last value is
        // restored from ColorAlpha, or 80 if none was saved.
        if (alphaEnabled) {
            alphaSeekBar.setMin(0);
            alphaSeekBar.setMax(255);
            alphaSeekBar.setProgress(prefs.readInt("ColorAlpha", 80));
            alphaSeekBar.setOnSeekChangeListener(new AlphaSeekListener(this));
        } else {
            ((View) alphaSeekBar.getParent()).setVisibility(View.GONE);
        }

        ((ColorSeekBar) findViewById(R.id.color_seek_bar)).setOnColorChangeListener(new ItemActionHandler(this));

        View previewView = findViewById(R.id.view);
        // The preview view is optional in the layout and is wired only if present. The preset
        // buttons are not checked.
        if (previewView != null) {
            previewView.setOnClickListener(new MultiActionClickListener2(1, this));
        }

        // Preset color buttons
        bindColorButton(R.id.btnBlack);
        bindColorButton(R.id.btnC1);
        bindColorButton(R.id.btnC2);
        bindColorButton(R.id.btnC3);
        bindColorButton(R.id.btnC4);
        bindColorButton(R.id.btnC5);
        bindColorButton(R.id.btnC6);
        bindColorButton(R.id.btnC7);
        bindColorButton(R.id.btnC8);
        bindColorButton(R.id.btnC10);
        bindColorButton(R.id.btnC11);
        bindColorButton(R.id.btnC12);
        bindColorButton(R.id.btnC13);
        bindColorButton(R.id.btnC14);

        setCanceledOnTouchOutside(true);
    }

    /**
     * The id must name a FitButton in dialog_color. ClickHandler, with type 1, receives both this
     * dialog and the pressed button.
     */
    public final void bindColorButton(final int buttonId) {
        View btn = findViewById(buttonId);
        btn.setOnClickListener(new ClickHandler(1, this, (FitButton) btn));
    }

    public ColorPickerDialog(Activity activity, boolean alphaEnabled, OnColorPickedListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.alphaEnabled = alphaEnabled;
        this.colorListener = listener;
        this.prefs = new SharedPrefs(activity);
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }
}
