/*
 * A bottom-anchored settings dialog whose rows the caller adds after creation: toggles bound to
 * boolean preference keys, button rows that run an action, dividers, and image click bindings.
 * onCreate creates the preferences helper and finds the container, so every add and bind method
 * needs onCreate to have run first; before that, prefs and container are null. Every dismissal
 * ends with the callback's onCancel.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.rm.rmswitch.RMSwitch;

import app.collage.DialogShowAction;
import app.collage.DismissAndShowAction;
import app.collage.SettingsMenu;
import app.collage.SharedPrefs;
import effects.ImageViewEffect;

public final class SettingDialog extends Dialog {
    public static final int INITIAL_VALUE = 0;

    
    public final Activity activity;
    /**
     * The constructor stores its SettingsMenu.Callback here, so that type must be assignable to
     * ActionCallback. dismiss needs this to be non-null.
     */
    public ActionCallback callback;
    public LinearLayout container;
    public SharedPrefs prefs;

    public SettingDialog(Activity activity, SettingsMenu.Callback actionCallback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        callback = actionCallback;
    }

    public final void addDivider() {
        // Inflated with the container as parent only for its layout params, then added explicitly.
        container.addView(activity.getLayoutInflater().inflate(R.layout.layer_setting_divice, container, false));
    }

    public final void addToggle(String key, boolean defaultValue, String title, ToggleCallback callback) {
        // The stored value for the key decides the initial state. defaultValue is used when
        // nothing is stored.
        boolean value = prefs.readBoolean(key, defaultValue);
        View row = activity.getLayoutInflater().inflate(R.layout.layer_setting_checkbox, container, false);
        RMSwitch control = row.findViewById(R.id.cb);
        TextView label = row.findViewById(R.id.tvw);
        View clickTarget = row.findViewById(R.id.button);
        container.addView(row);
        // Checked before the observer is added, so setting the initial state does not reach the
        // new listener.
        control.setChecked(value);
        label.setText(title);

        // The switch observer and the row's click target get separate listeners, both bound to the
        // same key and callback.
        SwitchCallbackListener listener=new SwitchCallbackListener(this,key,callback);

        control.addSwitchObserver(listener);
        clickTarget
.setOnClickListener(new ToggleSwitchListener(this, control, key, callback));
    }

    /**
     * Each call adds one row showing a title and a description. A click on the row's button is
     * handed to a listener built with the given action.
     */
    public final void addButtonRow(String title, String description, DialogShowAction action) {
        View row = activity.getLayoutInflater().inflate(R.layout.layer_setting_button, container, false);
        TextView tvwTitle = row.findViewById(R.id.tvwTitle);
        TextView tvwContent = row.findViewById(R.id.tvwContent);
        View button = row.findViewById(R.id.button);
        container.addView(row);
        tvwTitle.setText(title);
        tvwContent.setText(description);
        button.setOnClickListener(new OptionClickListener(7, action));
    }

    public final void bindImageClick(View root, int imageId, String key, DismissAndShowAction fallbackAction) {
        // The image must be inside root under imageId. A missing view makes the effect and the
        // click binding fail.
        ImageView imageView = root.findViewById(imageId);
        // the effect attaches itself to the image view
        new ImageViewEffect(imageView);
        imageView.setOnClickListener(new LanguageChangeListener(
                this, imageView, key, fallbackAction));
    }

    @Override 
    public final void dismiss() {
        // Closes first and then reports onCancel. This also runs when a touch outside cancels the
        // dialog.
        super.dismiss();
        callback.onCancel();
    }

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_next);

        Window window=getWindow();
        if (window != null) {
            // Sets full width and wrap-content height. Gravity 80 is Gravity.BOTTOM, and the area
            // behind the dialog is dimmed by 70%.
            window.setLayout(-1, -2);
            WindowManager.LayoutParams win = window.getAttributes();
            win.dimAmount = 0.7f;
            win.gravity = 80;
            window.setAttributes(win);
        }
        setCanceledOnTouchOutside(true);
        prefs = new SharedPrefs(activity);
        View btnClose = findViewById(R.id.btnClose);
        container = findViewById(R.id.container);
        btnClose.setOnClickListener(new MenuClickListener2(3, this));
        View root = (LinearLayout) findViewById(R.id.root);
        if (root != null) {
            // A click on the root view gets its own handler, which is given this dialog.
            root.setOnClickListener(new DispatchClickListener2(4, this));
        }
    }

    public interface CloseCallback {
        void onClose();
    }

    public interface ToggleCallback {
        /**
         * Receives the new switch state.
         */
        void onToggled(boolean z);
    }

    /**
     * onCancel is called by this dialog's dismiss. onAccept is called by ListSelectDialog's
     * dismiss through a DismissHolder.
     */
    public interface ActionCallback {
        void onCancel();

        void onAccept();
    }
}
