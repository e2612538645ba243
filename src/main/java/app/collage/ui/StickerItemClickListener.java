package app.collage.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bean.Note_MySticker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import cache.DiskCachePolicy;
import executor.CallbackExecutors;

public final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final StickerDialog owner;

    public StickerItemClickListener(StickerDialog stickerDialog) {
        this.owner = stickerDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StickerDialog dialog = this.owner;
        StickerDialog.Listener listener = dialog.listener;
        if (listener != null) {
            // onDeleted runs on every item click, before the image is requested.
            listener.onDeleted();
        }
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(dialog.activity.getApplicationContext())
                .k()
                .load("file://" + ((Note_MySticker) dialog.stickerBox.getAll().get(position)).text)
                .priority(Priority.HIGH)).y()).g(DiskCachePolicy.PRESET);
        // The decoded bitmap is delivered to BitmapTargetHandler through the CALLBACK executor.
        request.K(new BitmapTargetHandler(dialog), null, request, CallbackExecutors.CALLBACK);
    }
}
