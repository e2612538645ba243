/*
 * Full-screen dialog for editing one caption of a MemeTextView, picked out by itemIndex. onCreate
 * copies the caption's text, stroke, gradient or colour and autosize state into the editor. It
 * reads size, font and shadow from SharedPrefs keys that end in itemIndex, and hands each button
 * and toggle to a separate listener class that works on this dialog's public fields. Closing by
 * cancel or dismiss stores any non-empty typed text under KEY_CAPTIONTEXT plus itemIndex.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.core.widget.TextViewCompat;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.rubberpicker.RubberSeekBar;
import com.view.MemeTextView;

import app.text.GradientColorUtil;
import app.ui.PressActionListener;
import app.ui.PressActionListener2;
import app.collage.SharedPrefs;
import app.collage.TextDefaults;

public final class CaptionDialog extends Dialog {
    public static final int DEFAULT_CODE = 0;
    public final Activity activity;
    /**
     * Read only in onCreate, so a caller must set it to true before the first show for the
     * autosize checkbox to appear; the constructor sets it to false.
     */
    public boolean autoSizeAvailable;
    public final ApplyListener callback;
    public EditText captionInput;
    public FitButton fontButton;
    public FontPickerDialog fontDialog;
    /**
     * Zero-based position of fontName in the picker's sorted list; the font button shows this
     * number plus one.
     */
    public int fontIndex = 0;
    public String fontName = null;
    /**
     * Copied from the caption only when it has a gradient; otherwise it stays null and the
     * caption's colour list is used instead.
     */
    public int[] gradientColors;
    /** Caption gravity chosen with the align buttons; -1 keeps the caption's own. */
    public int gravity = -1;
    public final int itemIndex;
    public SharedPrefs prefs;
    public boolean strokeEnabled = false;
    public int textColor = -1;
    /**
     * Text size in sp, which stays 0 until onCreate loads the slot's saved value.
     */
    public int textSize = 0;
    public final MemeTextView targetText;
    public Typeface typeface;

    /**
     * Receives the edited field together with the chosen stroke, size, gradient, shadow and colour
     * settings in one call.
     */
    public interface ApplyListener {
        void onApply(EditText editText, boolean strokeEnabled, int textSize, int[] gradientColors, boolean shadow, int textColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.dialog_caption);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen;
            // gravity 17 is Gravity.CENTER.
            window.setLayout(-1, -1);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.7f;
            lp.gravity = 17;
            window.setAttributes(lp);
        }
        LinearLayout panel = (LinearLayout) findViewById(R.id.panel);
        if (panel != null) {
            panel.setOnClickListener(new IndexClickHandler(0));
        }
        LinearLayout root = (LinearLayout) findViewById(R.id.root);
        if (root != null) {
            root.setOnClickListener(new MultiActionClickListener2(0, this));
        }
        // prefs is created before captionInput is found, so prefs is always set whenever
        // captionInput is non-null, which the saves in cancel and dismiss rely on.
        this.prefs = new SharedPrefs(this.activity);
        this.fontButton = (FitButton) findViewById(R.id.btnF);
        this.captionInput = (EditText) findViewById(R.id.tvw);
        // Keys are a name plus the slot number, e.g. KEY_TEXTSIZE2 and KEY_FONTNAME2 for itemIndex
        // 2. TextDefaults values are used when nothing is saved.
        this.textSize = this.prefs.readInt(new StringBuilder("KEY_TEXTSIZE").append(this.itemIndex).toString(), TextDefaults.getTextSize());
        this.fontName = this.prefs.readString(new StringBuilder("KEY_FONTNAME").append(this.itemIndex).toString(), TextDefaults.getFontFileName());
        // fontName names a file under assets/fonts, or keeps its "fonts2/" folder, because
        // createFromAsset fails on a missing asset.
        this.typeface = Typeface.createFromAsset(this.activity.getAssets(), this.fontName.startsWith("fonts2/") ? this.fontName : "fonts/" + this.fontName);
        String currentText = this.targetText.getText().toString();
        // A caption that still shows the default hint is shown here as a hint, so the input starts
        // empty and closing without typing saves nothing.
        if (currentText.equals(TextDefaults.getMessageHint())) {
            this.captionInput.setHint(currentText);
            this.captionInput.setHintTextColor(TextDefaults.getTextColor(this.activity.getBaseContext()));
        } else {
            this.captionInput.setText(currentText);
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the stored size is in scale-independent pixels.
        this.captionInput.setTextSize(2, (float) this.textSize);
        this.captionInput.setTypeface(this.typeface);
        // Stroke counts as on only when the caption's stroke width is above zero.
        this.strokeEnabled = this.targetText.getStrokeWidth() > 0.0f;
        // A gradient takes priority over the plain colour. The input is tinted the same way, so it
        // previews the caption.
        if (this.targetText.getGradientArray() != null) {
            this.gradientColors = this.targetText.getGradientArray();
            GradientColorUtil.applyGradient(this.captionInput, this.gradientColors);
        } else {
            this.captionInput.setTextColor(this.targetText.getTextColors());
        }
        final ToggleButton tbb = (ToggleButton) findViewById(R.id.tbB);
        final ToggleButton tbi = (ToggleButton) findViewById(R.id.tbI);
        // Each style toggle's listener is given the other toggle, so the two are wired only when
        // both exist.
        if (!(tbb == null || tbi == null)) {
            tbb.setOnCheckedChangeListener(new ToggleTypefaceListener(this, tbi));
            tbi.setOnCheckedChangeListener(new FontStyleToggleListener(this, tbb));
        }
        FitButton btnLeft = (FitButton) findViewById(R.id.btnLeft);
        if (btnLeft != null) {
            btnLeft.setOnClickListener(new PressActionListener(1, this));
        }
        FitButton btnCenter = (FitButton) findViewById(R.id.btnCenter);
        if (btnCenter != null) {
            btnCenter.setOnClickListener(new PressActionListener2(1, this));
        }
        FitButton btnRight = (FitButton) findViewById(R.id.btnRight);
        if (btnRight != null) {
            btnRight.setOnClickListener(new ToolbarClickListener(0, this));
        }
        FitButton btntpl = (FitButton) findViewById(R.id.btnTemplate);
        if (btntpl != null) {
            btntpl.setOnClickListener(new FontClickListener(this, 1));
        }
        FitButton btnGradient = (FitButton) findViewById(R.id.btnGradient);
        if (btnGradient != null) {
            btnGradient.setOnClickListener(new ButtonClickListener(this, 1));
        }
        // The fourth caption slot has its shadow off by default
        boolean shadow;
        if (this.itemIndex == 3) {
            shadow = this.prefs.readBoolean(new StringBuilder("SHADOW").append(this.itemIndex).toString(), false);
        } else {
            shadow = this.prefs.readBoolean(new StringBuilder("SHADOW").append(this.itemIndex).toString(), true);
        }
        CheckBox shadowtb = (CheckBox) findViewById(R.id.tbShadowText);
        // The listener is attached before setChecked, so if restoring the saved value changes the
        // box's state, ShadowToggleListener runs for that value; the stroke box below follows the
        // same order.
        shadowtb.setOnCheckedChangeListener(new ShadowToggleListener(this));
        shadowtb.setChecked(shadow);
        CheckBox strokeTb = (CheckBox) findViewById(R.id.tbStroke);
        strokeTb.setOnCheckedChangeListener(new CheckListener(this, 0));
        strokeTb.setChecked(this.strokeEnabled);
        // Created on first need. Its constructor already builds the font list, so findFontIndex
        // works before the picker is ever shown.
        if (this.fontDialog == null) {
            this.fontDialog = new FontPickerDialog(this.activity, new FontSelectCallback(this));
        }
        // findFontIndex falls back to 0 when no path contains fontName, so an unknown font is
        // labelled as number 1.
        this.fontIndex = this.fontDialog.findFontIndex(this.fontName);
        // The label drops the extension, e.g. index 4 and Roboto.ttf give 5. Roboto.
        this.fontButton.setText((this.fontIndex + 1) + ". " + this.fontName.replace(".ttf", "").replace(".otf", ""));
        FitButton btnRandom = (FitButton) findViewById(R.id.btnRandom);
        if (btnRandom != null) {
            btnRandom.setOnClickListener(new FontClickListener(this, 0));
        }
        FitButton btnClose = (FitButton) findViewById(R.id.dialog_close);
        if (btnClose != null) {
            btnClose.setOnClickListener(new ButtonClickListener(this, 0));
        }
        FitButton btnOk = (FitButton) findViewById(R.id.dialog_positive);
        if (btnOk != null) {
            btnOk.setOnClickListener(new OptionClickListener(0, this));
        }
        RubberSeekBar rsb = (RubberSeekBar) findViewById(R.id.seekBarFontSize);
        if (rsb != null) {
            // The size bar spans 10 to 110 and starts at the slot's saved size.
            rsb.setMin(10);
            rsb.setMax(110);
            rsb.setCurrentValue(this.textSize);
            rsb.setOnRubberSeekBarChangeListener(new TextSizeSeekListener(this));

        }
        CheckBox chbAutosizetext = (CheckBox) findViewById(R.id.cbAutoTextSize);
        if (chbAutosizetext != null) {
            if (this.autoSizeAvailable) {
                chbAutosizetext.setVisibility(View.VISIBLE);
                boolean isAutoSize = false;
                // Any non-zero autosize type means autosize is on.
                if (TextViewCompat.getAutoSizeTextType(this.targetText) != 0) {
                    isAutoSize = true;
                }
                // While autosize is on, the manual size bar is hidden. ToggleVisibilityListener is
                // given the bar, which may be null, for later changes.
                if (isAutoSize) {
                    chbAutosizetext.setChecked(true);
                    if (rsb != null) {
                        rsb.setVisibility(View.GONE);
                    }
                } else {
                    chbAutosizetext.setChecked(false);
                    if (rsb != null) {
                        rsb.setVisibility(View.VISIBLE);
                    }
                }
                chbAutosizetext.setOnCheckedChangeListener(new ToggleVisibilityListener(this, rsb));
            } else {
                chbAutosizetext.setVisibility(View.GONE);
            }
        }
        this.fontButton.setOnClickListener(new MenuClickListener2(0, this));
        FitButton btnColor = (FitButton) findViewById(R.id.btnColor);
        if (btnColor != null) {
            btnColor.setOnClickListener(new DispatchClickListener2(0, this));
        }
    }

    public CaptionDialog(Activity activity, MemeTextView target, int itemIndex, ApplyListener callback) {
        super(activity, R.style.DialogTheme);
        this.itemIndex = itemIndex;
        this.activity = activity;
        this.autoSizeAvailable = false;
        this.targetText = target;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        // Typed text is saved only when it is non-empty, so clearing the field keeps the caption
        // text saved earlier; captionInput is null if the dialog was never shown.
        if (!(this.captionInput == null || this.captionInput.getText().toString().equals(""))) {
            this.prefs.writeString(new StringBuilder("KEY_CAPTIONTEXT").append(this.itemIndex).toString(), this.captionInput.getText().toString());
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        // Same save as in cancel, so the text is kept however the dialog closes.
        if (!(this.captionInput == null || this.captionInput.getText().toString().equals(""))) {
            this.prefs.writeString(new StringBuilder("KEY_CAPTIONTEXT").append(this.itemIndex).toString(), this.captionInput.getText().toString());
        }
        super.dismiss();
    }
}
