/*
 * Dialog that shows each font asset in a grid with a numbered name and a sample in that font. The
 * constructor gathers paths from the fonts and fonts2 asset folders and sorts them, so
 * findFontIndex can be used before the dialog is shown. onCreate builds the grid, shows a progress
 * panel and starts FontLoadTask on a new thread. Row taps go to FontItemClickListener with the
 * row's index, typeface and path, and dismissing calls the listener's onDismiss when a listener is
 * set.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import views.ViewUtils;
import app.collage.DialogUtils;
import app.collage.FontNameComparator;

public final class FontPickerDialog extends Dialog {
    public static final int DEFAULT_CODE = 0;
    public final Activity activity;
    public FontAdapter adapter;
    public GridView fontGrid;
    /**
     * Asset-relative paths such as fonts/Name.ttf, in sorted order; grid positions and the indexes
     * returned by findFontIndex both refer to this order.
     */
    public ArrayList fontPaths;
    public final FontPickerListener listener;
    /**
     * Position that show scrolls the grid to; -1 means none.
     */
    public int pendingIndex = -1;
    /**
     * Row drawn with the selected background; -1 highlights no row.
     */
    public int selectedIndex = -1;

    public final class FontAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public final FontPickerDialog owner = FontPickerDialog.this;

        public FontAdapter(Activity activity) {
            this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        }

        @Override
        public int getCount() {
            return FontPickerDialog.this.fontPaths.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows read fontPaths directly, so no item object is returned.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View vi = convertView;
            // Rows are recycled: a new row is inflated and its three TextViews are cached in a
            // ViewHolder tag only when no old row is passed in.
            if (vi == null) {
                vi = this.inflater.inflate(R.layout.item_fonts, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView) vi.findViewById(R.id.tvw);
                holder.sampleView = (TextView) vi.findViewById(R.id.tvwSample);
                holder.numberView = (TextView) vi.findViewById(R.id.num);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }
            holder.numberView.setText((i + 1) + ".");
            String full = (String) FontPickerDialog.this.fontPaths.get(i);
            // The label drops the folder prefix and the extension, e.g. fonts2/Comic.otf shows as
            // Comic.
            holder.nameView.setText(full.replace("fonts/", "").replace("fonts2/", "").replace(".ttf", "").replace(".otf", ""));
            // A Typeface is created from the asset each time a row is bound, recycled rows
            // included.
            Typeface tf = Typeface.createFromAsset(FontPickerDialog.this.activity.getAssets(), full);
            holder.sampleView.setTypeface(tf);
            // The click listener is replaced on each bind, so a recycled row reports its new
            // position and font.
            vi.setOnClickListener(new FontItemClickListener(i, tf, this, full));
            vi.setBackgroundResource(FontPickerDialog.this.selectedIndex == i ? R.drawable.bgwhite_itemfont_selected : R.drawable.bgwhite_itemfont);
            return vi;
        }

        public final class ViewHolder {
            public TextView nameView;
            public TextView sampleView;
            public TextView numberView;
        }
    }

    public interface FontPickerListener {
        void onFontPicked(Typeface typeface, int index, String name);

        void onDismiss();
    }

    public FontPickerDialog(Activity activity, FontPickerListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        ArrayList<String> fonts = new ArrayList<>();
        try {
            String[] names = activity.getAssets().list("fonts");
            if (names != null && names.length > 0) {
                for (String fn : names) {
                    // Files whose names contain tahoma or imgly are left out of the list.
                    if (!fn.contains("tahoma") && !fn.contains("imgly")) {
                        fonts.add("fonts/" + fn);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A folder that cannot be listed is skipped. The other folder's fonts still load, and if
        // neither folder can be listed the grid is empty.
        try {
            String[] names2 = activity.getAssets().list("fonts2");
            if (names2 != null && names2.length > 0) {
                for (String fn2 : names2) {
                    if (!fn2.contains("tahoma") && !fn2.contains("imgly")) {
                        fonts.add("fonts2/" + fn2);
                    }
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        Collections.sort(fonts, new FontNameComparator());
        this.fontPaths = fonts;
    }

    public int findFontIndex(String fontName) {
        for (int i = 0; i < this.fontPaths.size(); i++) {
            // This is a substring match, so the first sorted path containing fontName wins, e.g.
            // Arial.ttf matches fonts/Arial.ttf. A missing name returns 0, the same result as the
            // first font.
            if (((String) this.fontPaths.get(i)).contains(fontName)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void show() {
        // fontGrid stays null until onCreate, which super.show runs on the first show, so only
        // later shows restore pendingIndex. The selection is posted so that it runs after the
        // adapter refresh is handled.
        if (this.fontGrid != null && this.pendingIndex != -1) {
            this.adapter.notifyDataSetChanged();
            this.fontGrid.post(() -> fontGrid.setSelection(pendingIndex));
        }
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.dialog_fonts);
        if (getWindow() != null) {
            getWindow().setLayout(-1, -1);
        }
        DialogUtils.setupWindow(this);
        this.fontGrid = (GridView) findViewById(R.id.lv);
        this.adapter = new FontAdapter(this.activity);
        this.fontGrid.setAdapter(this.adapter);
        this.fontGrid.post(new UiTask(2, this));
        ((RelativeLayout) findViewById(R.id.rl_Progress)).setVisibility(View.VISIBLE);
        // The grid stays hidden behind the progress panel while the loader thread runs.
        ViewUtils.setVisibility(this.fontGrid, View.GONE);
        // Font previews are loaded off the UI thread
        new Thread(new FontLoadTask(this)).start();
        FitButton btnClose = (FitButton) findViewById(R.id.dialog_close);
        if (btnClose != null) {
            btnClose.setOnClickListener(new MenuClickListener(1, this));
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is checked because it can be null.
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }
}
