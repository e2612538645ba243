/*
 * Asks for a new gallery folder name. A caller may set message and folderName before show(), and
 * onCreate copies them into the content text and the input field. The confirm button is handled by
 * MultiActionClickListener kind 0, which validates the input, writes any error into the tvwError
 * view and saves the name. The cancel button goes to PressActionListener kind 3.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import app.ui.PressActionListener;
import app.collage.DialogUtils;

public final class ChangeFolderDialog extends Dialog {
    public final static int NO_OP_FLAG = 0;

    public interface ChangeFolderCallback {
    }

    public String message;
    public TextView contentView;
    /**
     * MultiActionClickListener kind 0 casts this to MultiCallback and reads its target as a
     * GalleryActivity, so a callback of any other type fails on confirm.
     */
    public final ChangeFolderCallback callback;
    public EditText folderInput;
    public String folderName;

    public ChangeFolderDialog(Activity activity, ChangeFolderCallback callback) {
        super(activity, R.style.DialogTheme);
        // Both fields default to empty strings, so the text and the input stay blank unless a
        // caller sets them before onCreate runs.
        this.message = "";
        this.folderName = "";
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_gallery_changefolder);
        DialogUtils.setupWindow(this);
        this.contentView = this.findViewById(R.id.dialog_content);
        TextView errorView = this.findViewById(R.id.tvwError);
        folderInput = this.findViewById(R.id.editText1);
        FitButton btnConfirm = this.findViewById(R.id.dialog_positive);
        FitButton btnCancel = this.findViewById(R.id.dialog_negative);

        btnConfirm.setOnClickListener(new MultiActionClickListener(0, this, errorView));
        btnCancel.setOnClickListener(new PressActionListener(3, this));

        // These values are copied only here, so changes made after onCreate are not shown.
        this.contentView.setText(this.message);
        folderInput.setText(this.folderName);

        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }
}
