/*
 * Shows an update prompt on the main screen with the shared window setup and cancel on outside
 * touch. The update button is handled by MenuClickListener2 kind 5.
 */
package app.collage.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.main.MainActivity;

import app.collage.DialogUtils;

public final class UpdateAllDialog extends Dialog {
    public String message;
    public UpdateCallback callback;

    public interface UpdateCallback {
    }

    public UpdateAllDialog(MainActivity activity, UpdateCallback callback) {
        super(activity, R.style.DialogTheme);
        // message starts as null and is read only in onCreate, so a caller must set it before the
        // dialog is shown.
        this.message = null;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_updateall);
        DialogUtils.setupWindow(this);
        this.setCanceledOnTouchOutside(true);
        FitButton button = (FitButton) this.findViewById(R.id.btnUpdate);
        button.setOnClickListener(new MenuClickListener2(5, this));

        TextView textView = (TextView) this.findViewById(R.id.content);
        String message = this.message;
        // A null or empty message keeps the layout's own content text.
        if (message != null && !message.equals(""))
            textView.setText(this.message);
    }
}
