/*
 * Drives selection of an item from the fragment's photos list. A frame click opens the photo
 * picker, and the choice comes back through ItemSelectListener4 into onCountSelected. Index 0
 * clears the selection; any other index selects that entry of photos, shows the overlay, updates
 * the panel state and calls applySelection. Every call marks the collage unsaved.
 */
package app.collage2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.collage.PhotoFileUtils;
import app.collage.ui.StickerDialog2;
import app.collage3.CollageFrame;
import app.collage3.CollageFrame.FrameListener;
import app.collage3.PhotoSource;
import views.ViewUtils;

public final class PhotoSelectCallback2 implements FrameListener {
    public final List photos;
    public final CollageFragment editor;

    public PhotoSelectCallback2(CollageFragment editor, ArrayList photos) {
        this.editor = editor;
        this.photos = photos;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame item) {
        CollageFragment editor = this.editor;
        PhotoFileUtils.showPhotoPicker(editor.activity, item, new ItemSelectListener4(this));
    }

    @Override
    public final void onCountSelected(int selectedIndex) {
        StickerDialog2 dialog;
        // Clearing sets selectedIndex to -1, hides the option bar, drops the photo and
        // stops the dialog progress.
        if (selectedIndex == 0) {
            editor.selectedIndex = -1;
            ViewUtils.setVisibility(editor.overlayView, View.GONE);
            editor.selectedPhoto = null;
            dialog = editor.optionDialog;
            if (null != dialog) {
                dialog.setLoading(false);
            }
        } else {
            // The option dialog shows progress while a selection is being applied.
            dialog = editor.optionDialog;
            if (null != dialog) {
                dialog.setLoading(true);
            }

            CollageFragment editor = this.editor;
            // A new index starts at panel state 2. Picking the same index again cycles 2, 3, 1, 2,
            // so three repeat picks after the first give 3, 1 and 2. A state outside 1 to 3 is
            // left unchanged.
            if (editor.selectedIndex != selectedIndex) {
                editor.selectedIndex = selectedIndex;
                editor.panelState = 2;
            } else {
                switch (editor.panelState) {
                    case 1:
                        editor.panelState = 2;
                        break;
                    case 2:
                        editor.panelState = 3;
                        break;
                    case 3:
                        editor.panelState = 1;
                        break;
                }
            }
            // selectedIndex must be a valid index into photos, or get throws.
            ViewUtils.setVisibility(editor.overlayView, View.VISIBLE);
            editor.selectedPhoto = (PhotoSource)this.photos.get(selectedIndex);
            // applySelection runs only after selectedIndex, panelState and selectedPhoto have all
            // been set.
            editor.applySelection();
        }
        editor.setSavedState(false);
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame item) {
    }
}
