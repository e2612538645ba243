// Stands in for HListView (it.sephiroth.android.library.widget, hlistview), which no registry here serves: a
// horizontal list that lays out one view per adapter item in a scrolling row (no recycling) and reports item
// clicks and long clicks.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
    private final LinearLayout row;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Each data change rebuilds every item view, always passing null as convertView, so
            // this stub never reuses views, unlike HListView, which recycles scrapped views the
            // way ListView does.
            final View child = adapter.getView(i, null, row);
            // Rows that handle their own clicks (promo rows, for example) keep them.
            if (!child.hasOnClickListeners()) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter != null && position < adapter.getCount() && adapter.isEnabled(position)) {
                            performItemClick(child, position, adapter.getItemId(position));
                        }
                    }
                });
            }
            child.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return adapter != null && position < adapter.getCount()
                            && performItemLongClick(child, position, adapter.getItemId(position));
                }
            });
            row.addView(child);
        }
    }
}
