/*
 * Shows or toggles a frame image picked from a list of photo sources. A frame tap opens a sized
 * picker whose ItemChooseListenerN calls onCountSelected. That method hides frameView for position
 * 0 or for a repeated position. Otherwise it shows frameView and loads the source URL into it with
 * Glide at high priority. ImageLoadCallback ends the loading state or retries with the base URL,
 * and selectionIndex records which position is showing.
 */
package app.pelrifen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import views.ViewUtils;
import com.bumptech.glide.request.RequestListener;
import android.graphics.drawable.Drawable;

public final class ImageItemListener implements CollageFrame.FrameListener {

    public final PelriFenActivity editor;
    public final List items;

    public ImageItemListener(PelriFenActivity b, ArrayList f) {
        editor = b;
        items = f;
    }

    @Override
    public final void onFrameClick(final View view, final CollageFrame item) {
        PhotoFileUtils.showPhotoPickerWithSizes(editor.host, item, new int[] {0}, new ItemChooseListenerN(this));
    }

    @Override
    public void onFrameLongClick(final View view, final CollageFrame item) {

    }

    @Override
    public final void onCountSelected(int position) {
        PelriFenActivity e = editor;
        // Position 0 clears the frame. selectionIndex goes to -1, and the early return skips any
        // load.
        if (position == 0) {
            e.selectionIndex = -1;
            ViewUtils.setVisibility(e.frameView, View.GONE);
            e.setSavedState(false);
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(false);
            }
            return;
        }

        // Picking the showing position again toggles the frame off. For example, picking 4 and
        // then 4 leaves selectionIndex at -1 and frameView hidden.
        if (e.selectionIndex == position) {
            e.selectionIndex = -1;
            ViewUtils.setVisibility(e.frameView, View.GONE);
            e.setSavedState(false);
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(false);
            }
        }
        else {
            e.selectionIndex = position;
            ViewUtils.setVisibility(e.frameView, View.VISIBLE);

            String url = ((PhotoSource) items.get(position)).getUrl();
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(true);
            }

            // The application context ties the Glide request to the app-level lifecycle rather
            // than to the activity's.
            Context b = editor.getApplicationContext();
            RequestManager manager = Glide.with(b);
            RequestBuilder<Drawable> builder = manager.load(url).priority(Priority.HIGH);
            // The callback keeps the position so that a failed load can retry with that item's
            // base URL.
            RequestListener<Drawable> listener = new ImageLoadCallback(this, position);
            builder.listener(listener).into(editor.frameView);
        }
    }
}
