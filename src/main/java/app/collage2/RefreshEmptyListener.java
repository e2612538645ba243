package app.collage2;

import android.view.View;

import app.collage3.CollageFrame;
import app.ui.LayerAdapter;
import views.ViewUtils;

import com.atsdev.funnyphotocollage.R;

public final class RefreshEmptyListener implements CollageFrame.FrameListener {

    public final GridCollageActivity editor;

    @Override
    public void onCountSelected(int position) {
    }

    public RefreshEmptyListener(GridCollageActivity data) {
        this.editor = data;
    }

    @Override
    public void onFrameClick(View view, CollageFrame item) {
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item) {
        // Switches to page 2 before updating its message and list.
        editor.flipperHelper.showChild(2);
        
        int visibility;
        // The message view shows only while no images have been added (the one entry left is the
        // null LayerEditor.addLayer puts first). 0 and 8 match View.VISIBLE and View.GONE.
        if (editor.layerManager.addedImages.size() <= 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        
        GridCollageActivity target = editor;
        ViewUtils.setVisibility(target.activity, R.id.tvwMess, visibility);
        
        LayerAdapter adapter = editor.layerAdapter;
        // If there is no layerAdapter yet, only the message visibility changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
