package app.pelrifen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.c_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.o_2;
import com.bumptech.glide.p_2;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import views.ViewUtils;
import r3.g_2;

/**
 * Toggles a frame image from items. Position 0 clears the frame.
 */
public final class ImageItemListener implements CollageFrame.FrameListener {

    public final PelriFenActivity editor;
    public final List items;

    public ImageItemListener(PelriFenActivity b, ArrayList f) {
        editor = b;
        items = f;
    }

    @Override
    public final void onFrameClick(final View view, final CollageFrame item) {
        // The picker gets a single size option, 0, and its picks go to onPageChanged.
        PhotoFileUtils.showPhotoPickerWithSizes(editor.host, item, new int[] {0}, new ItemChooseListenerN(this));
    }

    @Override
    public void onFrameLongClick(final View view, final CollageFrame item) {

    }

    @Override
    public final void onCountSelected(int position) {
        PelriFenActivity e = editor;
        if (position == 0) {
            e.selectionIndex = -1;
            ViewUtils.setVisibility(e.frameView, View.GONE);
            e.setSavedState(false);
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(false);
            }
            return;
        }

        // Picking the current frame again clears it, so repeat picks toggle.
        if (e.selectionIndex == position) {
            e.selectionIndex = -1;
            ViewUtils.setVisibility(e.frameView, View.GONE);
            e.setSavedState(false);
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(false);
            }
        }
        else {
            // The selection is recorded and the view shown before the image loads into it.
            e.selectionIndex = position;
            ViewUtils.setVisibility(e.frameView, View.VISIBLE);

            String url = ((PhotoSource) items.get(position)).getUrl();
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(true);
            }

            Context b = editor.getApplicationContext();
            p_2 manager = c_2.d(b);
            o_2 builder = (o_2) manager.r(url).t(k_2.HIGH);
            // The callback carries the position so a failure can retry with that item's base URL.
            g_2 listener = new ImageLoadCallback(this, position);
            builder.L(listener).I(editor.frameView);
        }
    }
}
