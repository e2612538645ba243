/*
 * Starts a drag on long press and passes the pressed view itself as local state, so drop targets
 * such as ImageDragListener can tell which view is moving.
 */
package app.collage2;

import android.content.ClipData;
import android.view.View;

public final class DragStartListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        String str = "";
        ClipData data = ClipData.newPlainText(str, str);
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
        // The clip data is empty; only the local state carries the dragged view.
        view.startDrag(data, shadowBuilder, view, 0);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
