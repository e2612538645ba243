package app.collage.ui;

import android.view.View;

import com.bean.Note_Photo;
import com.bean.Note_RecentText;

import io.objectbox.Cursor;

import java.util.Date;

import app.database.EntityStore;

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
                // The favourite flag is flipped and the date stamped, then the photo is stored
                // before the list is refreshed.
                row.isFavoris = !row.isFavoris;
                row.date      = new Date();
                host.photoStore.put(row);
                host.updateItem(row);
                host.adapter.refresh();
                break;
            }
            default: {
                RecentTextDialog.RecentTextAdapter ts = (RecentTextDialog.RecentTextAdapter) dc;
                Note_RecentText txt = (Note_RecentText) t;
                // The row leaves the in-memory list before the store delete, so the list changes
                // even if the delete throws.
                ts.dialog.recentTexts.remove(txt);
                EntityStore<Note_RecentText> store = ts.dialog.recentTextBox;
                // The commit happens only if the delete succeeds. The writer is released in
                // finally either way.
                Cursor cursor = store.openWriter();
                try {
                    long id = cursor.a(txt);
                    Cursor.nativeDeleteEntity(cursor.j, id);
                    store.commitWriter(cursor);
                } finally {
                    store.releaseWriter(cursor);
                }
                // The adapter is notified only after the store has been changed.
                ts.notifyDataSetChanged();
            }
        }
    }
}
