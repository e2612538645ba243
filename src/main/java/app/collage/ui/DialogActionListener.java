/*
 * Handles a dialog button click in one of two ways fixed by k at construction. Kind 0 saves the
 * edit dialog's trimmed text as a recent text, reloads and redraws the recent-text list, then
 * dismisses the edit dialog. Any other kind flips a photo's favourite flag, stamps it with the
 * current date, stores it and refreshes the fragment. pa and dc must have the types the chosen
 * branch casts them to.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bean.Note_Photo;

import java.util.Date;

/**
 * Dialog button clicks: 0 saves the entered text as a recent text,
 * any other kind toggles a photo's favourite flag.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int k;
    public final Dialog pa;
    public final Object dc;

    public DialogActionListener(Dialog pa, Object dc, int k) { this.k = k; this.pa = pa; this.dc = dc; }

    @Override
    public final void onClick(View v) {
        switch (k) {
            case 0: {
                EditTextDialog self = (EditTextDialog) pa;
                EditText EDIT = (EditText) dc;
                EditTextDialog.Callback listener = self.listener;
                // Surrounding whitespace is dropped, so " hi " is saved as "hi".
                String text = EDIT.getText().toString().trim();
                // The listener must be an ActionDispatcher whose target is the RecentTextDialog.
                RecentTextDialog recentTextDialog = (RecentTextDialog) ((ActionDispatcher) listener).target;
                RecentTextDialog.saveRecentText(recentTextDialog.activity, text);
                // The list is reloaded after the save, so it holds the new text before the adapter
                // redraws.
                recentTextDialog.loadRecentTexts();
                recentTextDialog.adapter.notifyDataSetChanged();
                self.dismiss();
                break;
            }
            default: {
                PhotoEditorFragment self = (PhotoEditorFragment) pa;
                Note_Photo photo_s = (Note_Photo) dc;
                photo_s.isFavoris = !photo_s.isFavoris;
                photo_s.date  = new Date();
                self.box.put(photo_s);
                self.updateItem(photo_s);
                self.listener.onDataChanged();
                break;
            }
        }
    }
}
