/*
 * Handles a tap in StickerDialog's saved-sticker grid. It calls the dialog listener's onDeleted,
 * then loads the tapped sticker's file as a bitmap with Glide and hands it to BitmapTargetHandler.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Note_MySticker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;


public final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final StickerDialog owner;

    public StickerItemClickListener(StickerDialog stickerDialog) {
        this.owner = stickerDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StickerDialog dialog = this.owner;
        StickerDialog.StickerDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onDeleted();
        }
        RequestBuilder<Bitmap> request = Glide.with(dialog.activity.getApplicationContext())
                .asBitmap()
                .load("file://" + ((Note_MySticker) dialog.stickerBox.getAll().get(position)).text)
                .priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // The decoded bitmap is delivered to BitmapTargetHandler on the main thread.
        request.into(new BitmapTargetHandler(dialog));
    }
}
