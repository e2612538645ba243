/*
 * Frame listener that reacts only to long clicks: it switches the fragment's pager to child 1 and
 * refreshes the layer adapter if one exists. Clicks and count selection are ignored.
 */
package app.collage2;

import android.view.View;

import app.collage3.CollageFrame;
import app.ui.LayerAdapter;

public final class NotifyListener implements CollageFrame.FrameListener {

    public final CollageFragment owner;

    public NotifyListener(CollageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameClick(View view, CollageFrame item) {
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item) {
        owner.pager.showChild(1);
        LayerAdapter adapter = owner.layerAdapter;
        // The refresh is skipped while no layer adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCountSelected(int position) {
    }
}
