/*
 * Builds the caption editor dialog. onCreate restores the font name, caption text, text size and
 * shadow flag from SharedPrefs, builds the typeface from assets, and wires each toolbar control to
 * a listener object that is given this dialog. dismiss and cancel write the current caption back
 * under "KEY_CAPTIONTEXT2", so the text reappears the next time the dialog opens. show is also
 * where the hide-background box is reset on each opening.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.rubberpicker.RubberSeekBar;

import app.collage.SharedPrefs;
import app.collage.TextDefaults;
import app.collage3.PhotoSource;

public final class TextEditDialog extends Dialog {
    public final Activity activity;

    public Typeface typeface;
    public int textSize = 0;
    /**
     * The font button's label is the 1-based font index plus the file name without its extension.
     */
    public com.github.nikartm.button.FitButton fontButton;
    public FontPickerDialog fontPicker;
    public EditText captionField;
    public String fontName;
    public android.widget.ToggleButton boldToggle;
    public android.widget.ToggleButton italicToggle;


    public final EditCallback listener;
    /**
     * Position of fontName in the picker's list, as returned by findFontIndex.
     */
    public int fontIndex = 0;
    public SharedPrefs preferences;
    public PhotoSource style;

    /**
     * The field is only updated once onCreate has found it; a call made earlier only stores the
     * style.
     */
    public final void applyStyle(PhotoSource style) {
        this.style = style;
        if (this.captionField != null) {
            this.captionField.setBackgroundResource(style.resourceId);
            // The style's thumbnailId is used directly as the text color.
            this.captionField.setTextColor(style.thumbnailId);
        }
    }
    public interface EditCallback {
        void onCancel();
        void onResult(Bitmap result);
    }

    public TextEditDialog(Activity activity, EditCallback listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    public final void dismiss() {
        // A non-null captionField means onCreate has run, and onCreate creates preferences before
        // it looks up the field, so the write has a store to use.
        if (this.captionField != null)
            this.preferences.writeString("KEY_CAPTIONTEXT2", this.captionField.getText().toString());
        super.dismiss();
    }

    @Override
    public final void cancel() {
        // Cancelling before onCreate has run neither saves text nor calls onCancel.
        if (this.captionField != null) {
            this.preferences.writeString("KEY_CAPTIONTEXT2", this.captionField.getText().toString());
            if (this.listener != null) listener.onCancel();
        }
        // With a null listener, super.cancel is skipped, so cancel leaves the dialog open.
        if (this.listener != null) super.cancel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
            window.setLayout(-1, -1);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 0.7 dims most of the content behind the dialog.
            layoutParams.dimAmount=  0.7f;

            layoutParams.gravity = Gravity.CENTER;

            window.setAttributes(layoutParams);
        }

        LinearLayout v = findViewById(R.id.panel);
        if (v != null) {
            v.setOnClickListener(new ValueClickListener());
        }
        LinearLayout v1 = findViewById(R.id.root);
        if (v1 != null) {
            v1.setOnClickListener(new OptionClickListener(3, this));
        }


        fontButton = findViewById(R.id.btnF);
        // preferences must exist before the dismiss or cancel overrides can run their save.
        preferences = new SharedPrefs(this.activity);
        this.captionField = findViewById(R.id.tvw);


        this.fontName = this.preferences.readString("KEY_FONTNAME2",TextDefaults.getFontFileName());
        // The stored name must be a file under assets/fonts, or keep its "fonts2/" folder, or
        // createFromAsset throws.
        this.typeface = Typeface.createFromAsset(activity.getAssets(), this.fontName.startsWith("fonts2/") ? this.fontName : "fonts/" + this.fontName);

        // the stored default text is shown as a hint instead of real text
        String org = this.preferences.readString("KEY_CAPTIONTEXT2",TextDefaults.getMessageHint());
        if(org.equals(TextDefaults.getMessageHint())){
            this.captionField.setHint(org);
            this.captionField.setHintTextColor(TextDefaults.getTextColor(activity.getBaseContext()));
        }else{
            this.captionField.setText(org);
        }


        this.captionField.setTypeface(this.typeface);

        this.boldToggle = findViewById(R.id.tbB);
        this.italicToggle = findViewById(R.id.tbI);

        if (this.boldToggle != null) {
            this.boldToggle.setOnCheckedChangeListener(new TypefaceCheckListener(this));
        }

        if (this.italicToggle != null) {
            this.italicToggle.setOnCheckedChangeListener(new CheckedChangeDispatcher(0, this));
        }

        FitButton v4 = findViewById(R.id.btnLeft);
        if (v4 != null) {
            v4.setOnClickListener(new MultiActionClickListener2(2, this));
        }

        FitButton v5 = findViewById(R.id.btnCenter);
        if (v5 != null) {
            v5.setOnClickListener(button -> {
                button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_press));
                captionField.setGravity(Gravity.CENTER);
            });
        }

        FitButton v6 = findViewById(R.id.btnRight);
        if (v6 != null) {
            v6.setOnClickListener(new MenuClickListener(2, this));
        }

        FitButton v7 = findViewById(R.id.btnTemplate);
        if (v7 != null) {
            v7.setOnClickListener(new FontClickListener2(this, 1));
        }

        FitButton v8 = findViewById(R.id.btnGradient);
        if (v8 != null) {
            v8.setOnClickListener(new GradientTextClickListener(this, 1));
        }


        // Without a stored value the shadow is off.
        boolean isShadowEnabled = this.preferences.readBoolean("KEY_SHADOW_COLLAGE",false);
        CheckBox checkBox = findViewById(R.id.tbShadowText);
        // The listener is attached before setChecked, so a stored value of true runs it once when
        // the dialog opens; a stored false changes nothing. Unlike the other views, both
        // checkboxes are used without a null check, so the layout must contain them.
        checkBox.setOnCheckedChangeListener(new CheckListener(this, 1));
        checkBox.setChecked(isShadowEnabled);

        CheckBox checkBox2= findViewById(R.id.tbHideBG);
        checkBox2.setOnCheckedChangeListener(new ThemeCheckListener(this));

        // The picker is built once and reused if onCreate runs again.
        if (this.fontPicker == null) {
            this.fontPicker = new FontPickerDialog(this.activity, new FontListCallback(this));
        }
        this.fontIndex = this.fontPicker.findFontIndex(this.fontName);
        // For example, index 0 and "myfont.ttf" give "1. myfont"; both ".ttf" and ".otf" are
        // stripped wherever they occur.
        String buttonText = (fontIndex+1 )+". "+this.fontName.replace(".ttf","").replace(".otf","");
        this.fontButton.setText(buttonText);

            FitButton v9 = findViewById(R.id.btnRandom);
            if(v9 != null){
                v9.setOnClickListener(new FontClickListener2(this, 0));
            }


            FitButton v10 = findViewById(R.id.dialog_close);
            if (v10 != null) {
                v10.setOnClickListener(new GradientTextClickListener(this, 0));
            }


            FitButton v11 = findViewById(R.id.dialog_positive);
            if (v11 != null) {
                v11.setOnClickListener(new ToolbarClickListener(3, this));
            }

            // The same stored size sets both the field and the seek bar, so the two start out in
            // agreement.
            this.textSize = preferences.readInt("KEY_TEXTSIZE2",TextDefaults.getTextSize());

            RubberSeekBar seekBarTextSize = findViewById(R.id.seekBarFontSize);

            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the stored number is read as scaled pixels.
            this.captionField.setTextSize(2, textSize);

            if (seekBarTextSize != null) {
                seekBarTextSize.setCurrentValue(textSize);
                seekBarTextSize.setOnRubberSeekBarChangeListener(new TextSizeChangeListener(this));
            }

            fontButton.setOnClickListener(new ShareClickListener(2, this));

            FitButton c1 = findViewById(R.id.btnColor);
            if (c1 != null) {
                c1.setOnClickListener(new app.ui.MenuClickListener(4, this));
            }
        }


    @Override
    public final void show() {
        super.show();
        // On the first show, super.show has already run onCreate, so the box can be found.
        // Unchecking it on each show runs ThemeCheckListener if it was left checked.
        CheckBox checkBox3 = findViewById(R.id.tbHideBG);
        if (checkBox3 != null) {
            checkBox3.setChecked(false);
        }
    }





    public static final int DEFAULT_FLAG = 0x00000000;

}
