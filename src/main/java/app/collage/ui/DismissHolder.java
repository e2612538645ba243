/*
 * Holds a text view and a SettingDialog action callback. ListSelectDialog casts its dismiss
 * listener to this type to reach the callback.
 */
package app.collage.ui;

import android.widget.TextView;

public final class DismissHolder implements ListSelectDialog.DismissListener {
    public final TextView textView;
    public final SettingDialog.ActionCallback callback;

    public DismissHolder(TextView textView, SettingDialog.ActionCallback actionCallback) {
        this.textView = textView;
        this.callback = actionCallback;
    }
}
