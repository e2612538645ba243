/*
 * Shows a full-screen freehand drawing panel over the given activity, backed by a FreeDrawView.
 * onCreate wires the undo, redo, save, close and clear buttons, a horizontal colour list and three
 * brush buttons to listener objects that each receive this dialog. width, height and topMargin
 * start at 500, 500 and 0 and are replaced by setCanvasSize. They are applied to the drawing view
 * on every show, which also wipes the previous drawing. The optional DrawingCallback hears onShow
 * after the dialog appears and onClose after it is dismissed.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.rm.freedrawview.FreeDrawView;

import app.collage.DialogUtils;
import app.collage.WindowUtils;
import app.ui.ColorAdapter;
import app.ui.MenuClickListener;
import app.ui.PressActionListener2;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

public final class DrawingDialog extends Dialog {
    public static final int DEFAULT_INDEX;
    public FitButton brushSmall;
    public FitButton brushNormal;
    public FitButton brushLarge;
    public final DrawingCallback callback;
    /**
     * Brush widths in dp, read from integer resources in onCreate; they are 0 until then.
     */
    public float largeSize;
    public float mediumSize;
    public float smallSize;
    /**
     * Pixel size and top offset for the drawing view; they take effect only in show.
     */
    public int height;
    public int width;
    public int topMargin;
    public FreeDrawView drawView;
    public final Activity activity;

    public DrawingDialog(final Activity activity, final DrawingCallback callback) {
        super(activity, R.style.DialogThemeNoAnimaion);
        this.width = 500;
        this.height = 500;
        this.topMargin = 0;
        this.activity = activity;
        this.callback = callback;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_panting);
        WindowUtils.applyDialogCutoutMode(this);
        if (this.getWindow() != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            this.getWindow().setLayout(-1, -1);
        }
        DialogUtils.setupWindow(this);
        this.drawView = (FreeDrawView) this.findViewById(R.id.drawing);
        this.drawView.setPaintColor(Color.RED);
        // Multiplying by 1.0f turns the resource integer into the float that setPaintWidthDp
        // takes.
        this.smallSize = this.activity.getResources().getInteger(R.integer.small_size) * 1.0f;
        this.mediumSize = this.activity.getResources().getInteger(R.integer.medium_size) * 1.0f;
        this.largeSize = this.activity.getResources().getInteger(R.integer.large_size) * 1.0f;
        // Painting starts with the small brush width.
        this.drawView.setPaintWidthDp(this.smallSize);
        // Each button gets a listener built from an action code and this dialog.
        this.findViewById(R.id.undobtn).setOnClickListener(new PressActionListener2(2, this));
        this.findViewById(R.id.redobtn).setOnClickListener(new ToolbarClickListener(4, this));
        this.findViewById(R.id.save_btn).setOnClickListener(new ShareClickListener(3, this));
        final View viewById = findViewById(R.id.dialog_close);
        // The close and clear views are null-checked, so a layout without them still opens.
        if (viewById != null) {
            viewById.setOnClickListener(new MenuClickListener(5, this));
        }
        final View viewById2 = findViewById(R.id.btnCleae);
        if (viewById2 != null) {
            viewById2.setOnClickListener(new OptionClickListener(5, this));
        }
        // Twelve colour strings in #AARRGGBB form, given to ColorAdapter in this order.
        final ArrayList<String> list = new ArrayList<>();
        list.add("#FF660000");
        list.add("#FFFF0000");
        list.add("#FFFF6600");
        list.add("#FFFFCC00");
        list.add("#FF009900");
        list.add("#FF009999");
        list.add("#FF0000FF");
        list.add("#FF990099");
        list.add("#FFFF6666");
        list.add("#FFFFFFFF");
        list.add("#FF787878");
        list.add("#FF000000");
        final HListView hListView = (HListView) this.findViewById(R.id.hlColor);
        final ColorAdapter adapter = new ColorAdapter(this.getContext(), list, new CallbackDispatcher(3, this));
        hListView.setAdapter(adapter);
        this.brushSmall = this.findViewById(R.id.brush_small);
        this.brushNormal = this.findViewById(R.id.brush_normal);
        this.brushLarge = this.findViewById(R.id.brush_large);
        this.brushSmall.setOnClickListener(new DispatchClickListener2(2, this));
        this.brushNormal.setOnClickListener(new MultiActionClickListener2(3, this));
        // Only the large brush is marked selected, then largeSize becomes the paint width.
        final View.OnClickListener onClickListener = button -> {
            this.brushSmall.setBorderWidth(0.0f);
            this.brushNormal.setBorderWidth(0.0f);
            this.brushLarge.setBorderWidth(1.0f);
            this.drawView.setPaintWidthDp(this.largeSize);
        };
        this.brushLarge.setOnClickListener(onClickListener);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Only stores the values; nothing is laid out until the next show. Example: setCanvasSize(720,
     * 960, 40) gives a 720 by 960 px drawing view, centred horizontally, 40 px below the top.
     */
    public final void setCanvasSize(final int width, final int height, final int margin) {
        this.width = width;
        this.height = height;
        this.topMargin = margin + 0;
    }

    @Override
    public final void dismiss() {
        // onClose is called after the window is gone, and only when a callback was given.
        super.dismiss();
        if (this.callback != null) {
            this.callback.onClose();
        }
    }

    @Override
    public final void show() {
        super.show();
        if (this.callback != null) {
            this.callback.onShow();
        }
        // drawView is set in onCreate, which super.show runs on the first show, so this branch
        // runs on every show.
        if (this.drawView != null) {
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.width, this.height);
            // 1 is Gravity.CENTER_HORIZONTAL.
            layoutParams.gravity = 1;
            layoutParams.setMargins(0, this.topMargin, 0, 0);
            this.drawView.setLayoutParams(layoutParams);
            try {
                final FreeDrawView drawView = this.drawView;
                // Each show starts from a blank canvas; a NullPointerException from clearing is
                // caught and ignored.
                drawView.clearDraw();
            } catch (NullPointerException ex) {

            }
        }
    }

    /**
     * Hooks for the host; onShow and onClose come from show and dismiss above.
     */
    public interface DrawingCallback {
        void onBitmapSaved(final Bitmap p0);

        void onClose();

        void onShow();
    }
}
