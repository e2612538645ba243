package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;

/**
 * A small menu of icon entries in a popup next to its anchor: orientation 0 lays the entries out
 * in a row, any other value in a column. A tap reports the entry's id to listener and closes the
 * menu unless the entry is stayOpen. An optional title sits above, with a divider (id view1).
 */
public class PopupMenu extends QuickPopup {

    public interface ItemClickListener {
        void onItemClick(int id);
    }

    private final Context context;
    public final TextView titleView;
    private final LinearLayout track;
    public ItemClickListener listener;

    public PopupMenu(Context context, int orientation) {
        super(context);
        this.context = context;
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        View divider = new View(context);
        divider.setId(R.id.view1);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(View.GONE);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        track = new LinearLayout(context);
        track.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        FrameLayout scrollView = orientation == 0 ? new HorizontalScrollView(context) : new ScrollView(context);
        scrollView.addView(track);
        root.addView(scrollView);
        this.scroller = scrollView;
        this.rootView = root;
        this.contentView = root;
    }

    /** Shows a title above the entries. */
    public void setTitle(int resId) {
        titleView.setText(resId);
        titleView.setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
    }

    public void addItem(final PopupMenuItem item) {
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        LinearLayout entry = new LinearLayout(context);
        entry.setOrientation(LinearLayout.VERTICAL);
        entry.setGravity(Gravity.CENTER);
        entry.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageResource(item.icon);
        entry.addView(icon);
        if (item.title != null && !item.title.equals("")) {
            TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextColor(Color.DKGRAY);
            title.setGravity(Gravity.CENTER);
            entry.addView(title);
        }
        entry.setOnClickListener(v -> {
            if (!item.stayOpen) {
                window.dismiss();
            }
            if (listener != null) {
                listener.onItemClick(item.id);
            }
        });
        track.addView(entry);
    }

    /** Shows the menu below the anchor, or above it when there is no room below. */
    public void show(View anchor) {
        window.setContentView(rootView);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
    }
}
