package app.common;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_MySticker;

import app.collage.FileUtils;
import app.collage.ui.ImageEditDialog;
import app.collage.ui.StickerDialog;
import app.collage.ui.WallpaperDialog;
import app.settings.StoragePaths;
import views.ViewUtils;

/**
 * Click listener whose behaviour depends on kind; owner and arg are cast to the types that kind
 * expects. Kind 2: the delete button of a StickerDialog row (owner its adapter, arg the
 * Note_MySticker) removes the sticker. Kind 1: the "no colour" swatch of an ImageEditDialog (arg its preview ImageView) takes
 * the tint off. Kind 3: the share button of a WallpaperDialog (arg the wallpaper's URL) shares the
 * saved file, downloading it first (result 2: share) when it is not saved yet.
 */
public final class ButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ButtonListener(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                ImageEditDialog dialog = (ImageEditDialog) owner;
                view.startAnimation(AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press));
                // -1 is the dialog's "no colour", so a reload keeps the picture untinted.
                dialog.colorFilter = -1;
                ((ImageView) arg).clearColorFilter();
                return;
            }
            case 2: {
                StickerDialog.StickerAdapter adapter = (StickerDialog.StickerAdapter) owner;
                StickerDialog dialog = adapter.dialog;
                dialog.stickerBox.remove((Note_MySticker) arg);
                adapter.notifyDataSetChanged();
                // The box is empty again, so the tutorial hint comes back (addSticker hides it).
                if (dialog.stickerBox.count() == 0) {
                    ViewUtils.setVisibility(dialog.tutorialImage, View.VISIBLE);
                }
                return;
            }
            case 3: {
                WallpaperDialog dialog = (WallpaperDialog) owner;
                if (!FileUtils.fileExists(StoragePaths.getPicturesFolderPath(dialog.activity) + dialog.fileName)) {
                    dialog.download((String) arg, 2);
                } else {
                    dialog.share();
                }
                return;
            }
            default:
                return;
        }
    }
}
