/*
 * Serves two listener roles for the grid collage editor: a layer-visibility toggle and a dialog
 * title click. The toggle walks every added image view, skipping null entries, and hides or shows
 * each one together with the layer panel. The title click opens the saved collage file in a photo
 * viewer.
 */
package app.collage2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.collage.LayerEditor;
import app.collage.ui.ConfirmDialog;
import app.collage.ui.PhotoViewDialog;
import app.settings.StoragePaths;
import app.ui.LayerAdapter;
import views.ViewUtils;

import java.io.File;
import java.util.Iterator;

public final class DeleteCallback implements ConfirmDialog.TitleClickListener, LayerAdapter.Listener {

    public final GridCollageActivity editor;

    public DeleteCallback(GridCollageActivity data) {
        this.editor = data;
    }

    @Override
    public void onToggled(boolean isVisible) {
        GridCollageActivity editor = this.editor;
        // The list can hold null entries, hence the check inside the loop.
        Iterator it = editor.layerManager.addedImages.iterator();
        while (it.hasNext()) {
            ImageView view = (ImageView) it.next();
            if (view == null) {
                continue;
            }
            view.clearAnimation();
            // true hides each image and the panel. false shows each image and reopens the panel
            // only while an image is currently selected. The panel call repeats once per non-null
            // image.
            if (isVisible) {
                ViewUtils.setVisibility(view, View.GONE);
                LayerEditor layerEditor = editor.layerManager;
                if (layerEditor != null) {
                    layerEditor.hidePanel();
                }
            } else {
                ViewUtils.setVisibility(view, View.VISIBLE);
                LayerEditor layerEditor = editor.layerManager;
                if (layerEditor != null && layerEditor.currentImage != null) {
                    layerEditor.showPanel();
                }
            }
        }
    }

    @Override
    public void onTitleClicked() {
        GridCollageActivity editor = this.editor;
        // Any exception while building the path or showing the dialog is swallowed, so a failure
        // shows nothing.
        try {
            // The path is a plain concatenation of the folder path and saveName, so the folder
            // path must already end with a separator for the file to resolve.
            File file = new File(StoragePaths.getPicturesFolderPath(editor.getBaseContext()) + editor.saveName);
            new PhotoViewDialog(editor.activity, Uri.fromFile(file)).show();
        } catch (Exception e) {
        }
    }
}
