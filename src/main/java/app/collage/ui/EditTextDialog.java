/*
 * Shows a centred text-input dialog. The constructor sets a default hint, empty text and no title.
 * These public fields can be changed before the dialog is shown, because onCreate reads them when
 * it builds the view. The OK button goes to a DialogActionListener holding the EditText. The outer
 * root uses a ShareClickListener in mode 0, and the inner panel gets an empty listener, so taps on
 * the panel are handled there and do not reach the root.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

public final class EditTextDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    public String hint;

    public final Callback listener;

    public String text;

    public String title;

    public EditTextDialog(Activity activity, Callback listener) {
        super(activity, R.style.DialogTheme);
        this.listener = listener;
        this.title = null;
        this.text = "";
        this.hint = "Enter your message here";
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialog_edittext);
        setCanceledOnTouchOutside(true);
        Window dlgWindow = getWindow();
        if (dlgWindow != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Gravity 17 is CENTER, and
            // a dimAmount of 0.7 darkens the screen behind the dialog.
            dlgWindow.setLayout(-1, -2);
            WindowManager.LayoutParams mWindowLayoutParams = dlgWindow.getAttributes();
            mWindowLayoutParams.dimAmount = 0.7f;
            mWindowLayoutParams.gravity = 17;
            dlgWindow.setAttributes(mWindowLayoutParams);

        }
        LinearLayout _panel = (LinearLayout) findViewById(R.id.panel);
        if (_panel != null) {
            _panel.setOnClickListener(new EmptyClickListener());
        }
        LinearLayout _root = (LinearLayout) findViewById(R.id.root);
        if (_root != null) {
            _root.setOnClickListener(new ShareClickListener(0, this));
        }
        EditText _editText = (EditText) findViewById(R.id.editText1);
        // A null text shows an empty field instead of failing.
        if (text == null) {
            _editText.setText("");
        } else {
            _editText.setText(text);
        }
        // A null or empty hint leaves the layout's own hint in place.
        if (hint != null && !hint.equals("")) {
            _editText.setHint(hint);
        }
        FitButton _btnOk = (FitButton) findViewById(R.id.btnOk);
        _btnOk.setOnClickListener(new DialogActionListener(this, _editText, 0));
        TextView _textTitle = (TextView) findViewById(R.id.dialog_title);
        // The title view keeps its layout visibility unless a non-empty title has been set.
        if (_textTitle != null && title != null && !title.equals("")) {
            _textTitle.setVisibility(View.VISIBLE);
            _textTitle.setText(title);
        }
    }

    public interface Callback {
    }
}
