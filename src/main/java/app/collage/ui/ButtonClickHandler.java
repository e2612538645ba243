/*
 * One click listener serves three screens, picked by the type code given to the constructor. Code
 * 0 toggles a StickerDialog's edit mode and recolors the pressed button. Code 1 starts a wallpaper
 * download only when the file is not already on disk. Any other code rotates the LayerEditor's
 * current image. Target and payload are cast per code, so the objects passed must match the code
 * or the cast throws.
 */
package app.collage.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.github.nikartm.button.FitButton;

import app.collage.FileUtils;
import app.collage.LayerEditor;
import app.settings.StoragePaths;
import actions.ButtonUtils;

public final class ButtonClickHandler implements View.OnClickListener {

    public final Object actionPayload;
    public final int actionType;
    public final Object actionTarget;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                StickerDialog dialog = (StickerDialog) actionTarget;
                FitButton button = (FitButton) actionPayload;
                // XOR with true flips the flag. The adapter is then notified so every cell redraws
                // for the new mode.
                dialog.editMode ^= true;
                dialog.adapter.notifyDataSetChanged();
                // Color 0 is fully transparent, which removes the highlight when edit mode turns
                // off.
                button.setButtonColor(dialog.editMode ? Color.parseColor("#1FB5FD") : 0);
                break;
            }
            case 1: {
                WallpaperDialog dialog = (WallpaperDialog) actionTarget;
                String item = (String) actionPayload;
                // The existence check builds its path from the dialog's fileName in the pictures
                // folder. The clicked item only goes to download, with 0 as the second argument.
                if (!FileUtils.fileExists(StoragePaths.getPicturesFolderPath(dialog.activity) + dialog.fileName)) {
                    dialog.download(item, 0);
                }
                break;
            }
            default: {
                LayerEditor editor = (LayerEditor) actionTarget;
                Activity activity = (Activity) actionPayload;
                ImageView selected = editor.currentImage;
                // With no image selected yet there is nothing to rotate, so the click is ignored.
                if (selected != null) {
                    ButtonUtils.rotate(selected);
                }
                break;
            }
        }
    }

    public ButtonClickHandler(int type, Object target, Object payload) {
        this.actionType = type;
        this.actionTarget = target;
        this.actionPayload = payload;
    }
}
