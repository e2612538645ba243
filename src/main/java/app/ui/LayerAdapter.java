package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;

/**
 * The layer bar of the editors, over LayerEditor.addedImages. Entry 0 is the null LayerEditor.addLayer
 * puts first: a switch that hides or shows every layer. Every other entry shows its layer's picture;
 * a tap on it is handled by the list's item click listener.
 */
public final class LayerAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList items;
    public final Listener checkListener;
    /**
     * The switch's state, kept so a rebuilt row shows it.
     */
    public boolean layersHidden = false;

    public LayerAdapter(Activity activity, ArrayList items, Listener listener) {
        this.activity = activity;
        this.items = items;
        this.checkListener = listener;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int size = (int) (activity.getResources().getDisplayMetrics().density * 56.0f);
        ImageView layer = (ImageView) items.get(position);
        if (layer == null) {
            // Child 0 takes the tap; ToggleCheckListener copies its state to the toggle at child 1.
            RelativeLayout container = new RelativeLayout(activity);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
            CheckBox check = new CheckBox(activity);
            check.setText(R.string.Layer);
            check.setChecked(layersHidden);
            container.addView(check);
            ToggleButton toggle = new ToggleButton(activity);
            toggle.setTextOn("");
            toggle.setTextOff("");
            toggle.setBackgroundResource(R.drawable.hl_layer);
            toggle.setClickable(false);
            toggle.setFocusable(false);
            toggle.setChecked(layersHidden);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size / 2, size / 2);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            container.addView(toggle, params);
            check.setOnCheckedChangeListener(new ToggleCheckListener(this, container));
            return container;
        }
        ImageView thumb = new ImageView(activity);
        thumb.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumb.setPadding(size / 10, size / 10, size / 10, size / 10);
        Drawable drawable = layer.getDrawable();
        if (drawable != null) {
            // A copy of the picture, so the thumbnail does not take over the layer's drawable.
            Drawable.ConstantState state = drawable.getConstantState();
            thumb.setImageDrawable(state != null ? state.newDrawable(activity.getResources()) : drawable);
        }
        thumb.setAlpha(layer.getVisibility() == View.VISIBLE ? 1.0f : 0.4f);
        return thumb;
    }

    /**
     * Told when the switch of entry 0 changes: true hides every layer, false shows them again.
     */
    public interface Listener {
        void onToggled(boolean hidden);
    }
}
