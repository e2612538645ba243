/*
 * A bottom-anchored dialog that lists ThemeOption items as rows, each with a switch. After any
 * switch change or row-button tap that reaches the adapter, only the chosen option stays selected,
 * because every option's flag is rewritten in place in the caller's list. Every dismissal reports
 * through the callback carried by the DismissHolder. getSelectedName turns a list into a short
 * label.
 */
package app.collage.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.rm.rmswitch.RMSwitch;

import app.collage.SharedPrefs;
import app.collage3.ThemeOption;

import java.util.List;

public final class ListSelectDialog extends Dialog{
    public static final int INITIAL_VALUE = 0;
    /**
     * When not null, this must be a DismissHolder, because dismiss casts it to reach the callback.
     */
    public final DismissListener dismissListener;
    /**
     * The same list object the caller passed in. Selection flags are changed here in place, so the
     * caller sees the choice after dismissal.
     */
    public List<ThemeOption> items;
    public String message;
    public SharedPrefs prefs;
    public int state;
    public String title;
    public final Activity activity;
    /**
     * Builds one row per option from the outer items list. getItem returns null, so callers read
     * options through items, not through the adapter.
     */
    public final class ListAdapter extends BaseAdapter {
        public final LayoutInflater inflater;

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return (long)position;
        }

        @Override
        @SuppressLint(value = {"ViewHolder"})
        public final View getView(int i, View convertView, ViewGroup parent) {
            LayoutInflater inflate = inflater;
            // A new row is inflated on every call and convertView is ignored, so each row gets
            // fresh listeners on a fresh switch and button.
            View inflatedView = inflate.inflate(R.layout.layer_setting_checkbox, parent, false);
            RMSwitch rms = (RMSwitch) inflatedView.findViewById(R.id.cb);
            TextView textView = (TextView) inflatedView.findViewById(R.id.tvw);
            FitButton fitButton = inflatedView.findViewById(R.id.button);
            ThemeOption theme = items.get(i);
             // The state is set before the observer is added, so drawing a row does not reach this
             // row's listener.
             rms.setChecked(theme.selected);
            textView.setText(theme.value);
            // The row button and the switch each get their own listener, bound to this row's
            // option.
            fitButton.setOnClickListener(new SwitchItemClickListener(this,rms,theme));
            ItemSwitchListener listener=new ItemSwitchListener(this,theme);
             rms.addSwitchObserver(listener);

            return inflatedView;
        }

        public ListAdapter(Activity activity) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /** A tap on a row: the same as turning its switch on. */
        public final void toggleItemSelect(RMSwitch switchView, ThemeOption item) {
            switchItem(item, true);
        }

        /**
         * One option is chosen at a time: the row's option becomes the only selected one, whichever
         * way its switch went, and the rows are drawn again.
         */
        public final void switchItem(ThemeOption item, boolean enabled) {
            for (ThemeOption option : items) {
                // Options are compared by reference. For example, with three options and the
                // second chosen, the flags become false, true, false.
                option.selected = option == item;
            }
            // Redraws the rows so every switch shows its new state.
            notifyDataSetChanged();
        }
    }
    /**
     * The raw List is used as a list of ThemeOption, both by the adapter and by getSelectedName.
     */
    public ListSelectDialog(Activity act, String m, String t, List items, DismissHolder onDismissListener) {
        super(act, R.style.DialogTheme);
        activity = act;
        this.items = items;
        message = m;
        title = t;
        dismissListener = onDismissListener;
        state = 1;
    }
    /**
     * Returns the first selected option's value followed by ".". Returns
     * "none" when nothing is selected or the list is empty.
     */
    public static String getSelectedName(List<ThemeOption> themeOptions){
        for(ThemeOption option:themeOptions){
            if(option.selected){
                // For example, an option whose value is "Dark" gives "Dark.".
                return option.value + ".";
            }
        }
        return "none";
    }
    @Override
    public final void dismiss() {
        super.dismiss();
        DismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            SettingDialog.ActionCallback actionCallback = ((DismissHolder) onDismissListener).callback;
            if (actionCallback != null) {
                actionCallback.onAccept();
            }
        }
    }

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_listselected);
        prefs = new SharedPrefs(activity);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Sets full width and wrap-content height. Gravity 80 is Gravity.BOTTOM, and the area
            // behind the dialog is dimmed by 70%.
            window.setLayout(-1, -2);
            WindowManager.LayoutParams win = window.getAttributes();
            win.dimAmount = 0.7f;
            win.gravity = 80;
            window.setAttributes(win);
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.panel);

        if (linearLayout != null) {
            linearLayout.setOnClickListener(new ActionClickListener(1));
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.root);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new ToolbarClickListener(2, this));
        }

        ((FitButton) findViewById(R.id.dialog_positive)).setOnClickListener(new ShareClickListener(1, this));
        ListView listView = findViewById(R.id.lv);
        if (listView != null) {
            // The adapter reads items each time it draws, so later flag changes show after
            // notifyDataSetChanged.
            listView.setAdapter(new ListAdapter(activity));
        }
        // Set dialog title if provided
        if (title != null) {
            TextView tvwTitle = findViewById(R.id.tvwTitle);
            if (tvwTitle != null) {
                tvwTitle.setText(title);
            }
        }
    }
    /**
     * Declares no methods. dismiss reaches the callback only through the DismissHolder
     * implementation.
     */
    public interface DismissListener {
    }
}
