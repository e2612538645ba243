/*
 * A confirmation dialog docked to the bottom of the screen, built from R.layout.dialog_confirm,
 * that reports the user's choice to a ConfirmListener. onCreate runs on the first show and creates
 * the views and button fields. The text and icon setters only take effect when called after
 * show(), and the Boolean flags must be set before the first show because only onCreate reads
 * them. Cancelling calls onCancel before the dialog closes. The negative button dismisses the
 * dialog first and then calls onPositive.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import app.collage.DialogUtils;
import app.ui.PressActionListener;
import androidx.core.content.ContextCompat;
import views.ViewUtils;

public final class ConfirmDialog extends Dialog {
    public final Activity activity;
    /**
     * These three button fields stay null until onCreate binds them from the layout. While they
     * are null, every icon and button-text setter returns early, so calls made before the first
     * show are lost.
     */
    public FitButton iconButton;
    public FitButton positiveButton;
    public FitButton negativeButton;
    public final ConfirmListener listener;
    public Boolean showRemember = Boolean.FALSE;
    /**
     * onCreate unboxes this into setCanceledOnTouchOutside, so it must be non-null and set before
     * the dialog is first shown.
     */
    public Boolean cancelOnOutsideTouch = Boolean.TRUE;
    public Boolean rememberChecked = Boolean.FALSE;

    public static final int DEFAULT = 0;

    /**
     * This constructor leaves the checkbox hidden but sets rememberChecked, so onCreate gives the
     * positive button RefreshClickListener instead of ConfirmClick.
     */
    public ConfirmDialog(Activity activity, ConfirmListener listener, int i) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        showRemember = Boolean.FALSE;
        rememberChecked = Boolean.TRUE;
    }

    public ConfirmDialog(Activity activity, ConfirmListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The view is looked up on every call, so nothing happens before onCreate has set the content
     * view. The cast assumes dialog_content is a TextView.
     */
    public final void setContentText(String text) {
        View contentView = findViewById(R.id.dialog_content);

        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            ((TextView) contentView).setText(text);
        }
    }

    public final void setIconResource(int i) {

        if (iconButton == null) {
            return;
        }

        iconButton.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(activity, i);

        if (drawable != null) {
            iconButton.setIcon(drawable);
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". It throws
     * IllegalArgumentException for an unparseable string, after the button has already been made
     * visible.
     */
    public final void setIconColor(String color) {

        if (iconButton == null) {
            return;
        }

        iconButton.setVisibility(View.VISIBLE);
        iconButton.setButtonColor(Color.parseColor(color));
    }

    @Override
    public final void cancel() {
        // The listener hears onCancel while the window is still open, so it must be non-null here.
        listener.onCancel();

        if (iconButton != null) {
            iconButton.clearAnimation();
        }

        super.cancel();
    }

    public final void setNegativeText(String negativeText) {

        if (negativeButton == null) {
            return;
        }

        // A null text hides the negative button, leaving only the positive action.
        if (negativeText == null) {
            negativeButton.setVisibility(View.GONE);

        } else {
            negativeButton.setText(negativeText);
        }
    }

    public final void setPositiveText(String positiveText) {

        if (positiveButton == null) {
            return;
        }

        positiveButton.setText(positiveText);
    }

    public final void setTitleText(String title) {
        View titleView = findViewById(R.id.dialog_title);

        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * Styles the title as a link: a fixed opaque colour and an underline added to the existing
     * paint flags (8 is Paint.UNDERLINE_TEXT_FLAG). The click handler carries the given
     * TitleClickListener.
     */
    public final void setClickableTitle(String text, TitleClickListener listener) {
        View titleView = findViewById(R.id.dialog_title);

        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            ((TextView) titleView).setText(text);
            ((TextView) titleView).setTextColor(Color.parseColor("#FF2264CA"));
            ((TextView) titleView).setPaintFlags(((TextView) titleView).getPaintFlags() | 8);
            titleView.setOnClickListener(new ToolbarClickListener(1, listener));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstState) {
        super.onCreate(savedInstState);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(cancelOnOutsideTouch);
        Window window = getWindow();

        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Combined with BOTTOM
            // gravity, the dialog spans the screen width at its bottom edge, over a 70% dim.
            window.setLayout(-1, -2);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.dimAmount = 0.7F;
            attrs.gravity = Gravity.BOTTOM;
            window.setAttributes(attrs);
        }

        View view1 = findViewById(R.id.panel);
        if (view1 != null) {
            view1.setOnClickListener(new IndexClickHandler(0));
        }

        View view2 =  findViewById(R.id.root);

        if (view2 != null) {
            view2.setOnClickListener(new PressActionListener(2, this));
        }

        iconButton = findViewById(R.id.dialog_icon);
        positiveButton = findViewById(R.id.dialog_positive);
        negativeButton = findViewById(R.id.dialog_negative);

        if (showRemember) {
            CheckBox checkBox = findViewById(R.id.ckbRemember);
            ViewUtils.setVisibility(checkBox, View.VISIBLE);
            checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        }

        // The rememberChecked variant (gallery delete) does its work on a worker thread first.
        positiveButton.setOnClickListener(rememberChecked ? new RefreshClickListener(this) : new ConfirmClick(this));
        negativeButton.setOnClickListener(new DismissAndConfirmClick());
    }

    /**
     * The positive button (ConfirmClick) reports onNegative and the negative button onPositive;
     * every listener is written for that, e.g. Leave finishes an editor in onPositive.
     */
    public interface ConfirmListener {
        void onPositive();
        void onNegative();
        void onNeutral();
        void onExtra();
        void onCancel();        
    }

    public interface TitleClickListener {
        void onTitleClicked();
    }
    
    public final class DismissAndConfirmClick implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // Dismissing before reporting means onPositive runs with the dialog already closed, so
            // it can open another dialog or finish the activity with this one gone.
            DialogUtils.dismiss(ConfirmDialog.this);
            ConfirmDialog.this.listener.onPositive();
        }
    }
}
