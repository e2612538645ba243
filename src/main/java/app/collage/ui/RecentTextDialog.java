/*
 * Dialog that lists recent texts stored in ObjectBox, ordered by date. Each row gets a click
 * listener carrying its position and text, and its button gets a NoteActionListener carrying the
 * entry. saveRecentText is static, so callers can store a text without opening the dialog: it
 * inserts a new entry or re-dates an identical one. onCreate loads the list before attaching the
 * adapter, and show notifies the adapter on every display.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_RecentText;
import com.bean.Note_RecentText_;
import com.github.nikartm.button.FitButton;

import app.collage.DialogUtils;
import app.collage.ObjectBoxInit;
import app.settings.StoragePaths;
import app.ui.PressActionListener2;
import app.toast.Toaster;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.Date;
import java.util.List;

public final class RecentTextDialog extends Dialog {
    public RecentTextAdapter adapter;
    public static final int MODE_NONE = 0;
    public Activity activity;
    public OnTextChosenListener listener;
    public ListView listView;
    public List<Note_RecentText> recentTexts;
    public Box<Note_RecentText> recentTextBox;

    public RecentTextDialog(Activity activity, OnTextChosenListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Loads the recent texts from the ObjectBox database.
     */
    public final void loadRecentTexts() {
        // With no BoxStore, recentTexts and recentTextBox stay null, and getCount reports 0 rows.
        BoxStore boxStore = ObjectBoxInit.boxStore;
        if (boxStore != null) {
            recentTextBox = boxStore.boxFor(Note_RecentText.class);
            QueryBuilder<Note_RecentText> queryBuilder = recentTextBox.query();
            // ObjectBox orders ascending by default, so the oldest text comes first.
            queryBuilder.order(Note_RecentText_.date);
            Query<Note_RecentText> query = queryBuilder.build();
            recentTexts = query.find();
            // Closing the query frees its native resources; the found list stays usable.
            query.close();
        }
    }

    public static void saveRecentText(Activity activity, String text) {
        // A null text, an empty text or canSave being off all return without saving and without a
        // toast.
        if (text == null || text.equals("") || !StoragePaths.canSave) {
            return;
        }
        if (ObjectBoxInit.boxStore != null) {
            Box<Note_RecentText> noteTextBox = ObjectBoxInit.boxStore.boxFor(Note_RecentText.class);
            QueryBuilder<Note_RecentText> queryBuilder = noteTextBox.query();
            // The match is case sensitive, so "Hi" and "hi" are stored as separate entries.
            queryBuilder.equal(Note_RecentText_.text, text, QueryBuilder.StringOrder.CASE_SENSITIVE);
            Query<Note_RecentText> query = queryBuilder.build();
            List<Note_RecentText> existing = query.find();
            query.close();

            int msgRes;
            if (existing.size() == 0) {
                noteTextBox.put(new Note_RecentText(text));
                msgRes = R.string.RecentSaveSuccessful;
            } else {
                // Only the first match is re-dated. put on an entity that already has an id
                // overwrites that row instead of inserting a new one.
                Note_RecentText updated = existing.get(0);
                updated.date = new Date();
                noteTextBox.put(updated);
                msgRes = R.string.RecentSaveExisted;
            }
            // The toast tells the user which outcome happened. No toast appears when the BoxStore
            // is missing.
            Toaster.show(0, 1, activity, activity.getString(msgRes));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recenttext);
        DialogUtils.setupWindow(this);
        // recentTexts is filled before the adapter is attached, so the first layout already has
        // rows.
        loadRecentTexts();
        this.listView = findViewById(R.id.lv);
        RecentTextAdapter recentTextAdapter = new RecentTextAdapter(this.activity);
        this.adapter = recentTextAdapter;
        this.listView.setAdapter(recentTextAdapter);

        // Each button is wired only if it is in the layout.
        View btnSave = (FitButton) findViewById(R.id.btnSave);
        if (btnSave != null) {
            btnSave.setOnClickListener(new PressActionListener2(3, this));
        }
        View btnClose = (FitButton) findViewById(R.id.dialog_close);
        if (btnClose != null) {
            btnClose.setOnClickListener(new ToolbarClickListener(6, this));
        }

        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void show() {
        // On first display, super.show runs onCreate, so the adapter exists before it is notified
        // here.
        super.show();
        this.adapter.notifyDataSetChanged();
    }

    public interface OnTextChosenListener {
        void onTextChosen(String str);
    }

    public final class RecentTextAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        // Enclosing dialog
        public final RecentTextDialog owner = RecentTextDialog.this;

        public final class ViewHolder {
            public TextView textView;
            public Button deleteButton;
        }

        public RecentTextAdapter(Activity activity) {
            // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
            this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        }

        @Override
        public final int getCount() {
            return RecentTextDialog.this.recentTexts == null ? 0 : RecentTextDialog.this.recentTexts.size();
        }

        @Override
        public final Object getItem(int i) {
            // Returns null for every position. Rows read recentTexts directly by position instead.
            return null;
        }

        @Override
        public final long getItemId(int i) {
            // The row position serves as its id.
            return (long) i;
        }

        @Override
        public final View getView(final int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row looks up its views once and stores them in the tag. A recycled row reuses
            // them through the tag.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_recenttext, viewGroup, false);
                holder = new ViewHolder();
                holder.textView = convertView.findViewById(R.id.tvw);
                holder.deleteButton = convertView.findViewById(R.id.button);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Note_RecentText entry = RecentTextDialog.this.recentTexts.get(i);
            String content = entry.text;
            // An empty stored text shows a padded placeholder, so the row still has visible
            // content.
            if (content.equals("")) {
                holder.textView.setText("          <empty text>");
            } else {
                holder.textView.setText(content);
            }

            // The click listener gets the stored text, so an empty entry passes "" rather than the
            // placeholder.
            final String captured = content;
            // Both listeners are set on every bind, because a recycled row may have shown another
            // position before.
            convertView.setOnClickListener(new RecentTextClickListener(this, i, captured));
            holder.deleteButton.setOnClickListener(new NoteActionListener(1, this, entry));

            return convertView;
        }
    }
}
