/*
 * When the select-photo-method row in the settings dialog is tapped, opens a ListSelectDialog on
 * the settings dialog's activity. The dialog receives the fixed preference key, the path, the item
 * list, and a DismissHolder that wraps the row's label and the callback.
 */
package app.collage.ui;

import android.view.View;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

public final class SelectPhotoClickListener implements View.OnClickListener {
    public final SettingDialog host;
    public final String key;
    public final String path;
    public final List items;
    public final TextView label;
    public final SettingDialog.ActionCallback callback;

    public SelectPhotoClickListener(SettingDialog host, int index, String key, ArrayList items, TextView label, SettingDialog.ActionCallback callback) {
        this.host = host;
        // key is always KEY_METHOD_SELECTPHOTO. The constructor's own key argument is kept in
        // path, and both go to ListSelectDialog in that order.
        this.key = "KEY_METHOD_SELECTPHOTO";
        this.path = key;
        this.items = items;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        SettingDialog settingDialog = this.host;
        String str = this.key;
        String str2 = this.path;
        List list = this.items;
        TextView textView = this.label;
        SettingDialog.ActionCallback closeCallback = this.callback;

        // A new dialog is built and shown on every click.
        ListSelectDialog listSelectDialog = new ListSelectDialog(settingDialog.activity, str, str2, list, new DismissHolder(textView, closeCallback));
        listSelectDialog.show();

    }
}
