/*
 * Handles a row click in one of two ways fixed by k. Kind 0 flips a photo's favourite flag, stamps
 * it with the current date, stores it in the fragment's box, refreshes that row and notifies the
 * fragment's listener. Any other kind drops a recent text from its dialog's list and from the
 * ObjectBox store, then redraws the adapter.
 */
package app.collage.ui;

import android.view.View;

import com.bean.Note_Photo;
import com.bean.Note_RecentText;

import java.util.Date;

import io.objectbox.Box;

/**
 * Row clicks: 0 toggles a photo's favourite flag, any other kind removes a
 * recent text from the list and from the store.
 */
public final class NoteActionListener implements View.OnClickListener {
    public final int k;
    public final Object dc; // host
    public final Object t;  // row

    public NoteActionListener(int k, Object dc, Object t) {
        this.k = k;
        this.dc = dc;
        this.t = t;
    }

    @Override
    public final void onClick(View v) {
        switch (k) {
            case 0: {
                PhotoEditorFragment host = (PhotoEditorFragment) dc;
                Note_Photo row = (Note_Photo) t;
                row.isFavoris = !row.isFavoris;
                row.date      = new Date();
                host.box.put(row);
                host.updateItem(row);
                host.listener.onDataChanged();
                break;
            }
            default: {
                RecentTextDialog.RecentTextAdapter ts = (RecentTextDialog.RecentTextAdapter) dc;
                Note_RecentText txt = (Note_RecentText) t;
                // List.remove drops only the first equal entry.
                ts.owner.recentTexts.remove(txt);
                Box<Note_RecentText> store = ts.owner.recentTextBox;
                store.remove(txt);
                ts.notifyDataSetChanged();
            }
        }
    }
}
