/*
 * Keeps a second toggle in step with the one that fired, and records the state on the LayerAdapter
 * before notifying its checkListener.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final LayerAdapter owner;
    public final RelativeLayout toggleContainer;

    public ToggleCheckListener(LayerAdapter adapter, RelativeLayout toggleView) {
        this.owner = adapter;
        this.toggleContainer = toggleView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LayerAdapter adapter = this.owner;
        ViewGroup container = this.toggleContainer;
        adapter.getClass();
        ((ToggleButton) container.getChildAt(1)).setChecked(isChecked);
        adapter.layersHidden = isChecked;
        // The flag is set first so the callback sees the new value.
        adapter.checkListener.onToggled(isChecked);
    }
}
