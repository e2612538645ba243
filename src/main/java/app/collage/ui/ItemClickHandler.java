/*
 * Item-click listener shared by two dialogs: type 0 handles taps in FramesDialog's photo grid, and
 * any other type handles taps in StickerDialog2's sticker grid. A frame tap either opens a
 * PhotoEditorFragment on the tapped photo or passes the photo to the frame-select owner. A sticker
 * tap notifies the dialog's listener and then highlights the tapped cell.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Note_Photo;
import com.main.PhotoFramesItem_Activity;

import java.util.List;

import views.ViewUtils;
import app.collage3.PhotoSource;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int type;
    public final Dialog dialog;

    public ItemClickHandler(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        switch (this.type) {
            case 0:
                FramesDialog framesDialog = (FramesDialog) this.dialog;
                if (framesDialog.scrollEnabled) {
                    PhotoEditorFragment editor = new PhotoEditorFragment(framesDialog.activity, framesDialog.photoSource, new PhotoSaveCallback(framesDialog, i));
                    editor.show();
                    List<Note_Photo> items = framesDialog.frames;
                    // The editor is given the dialog's frame list only if it has no photo list
                    // yet.
                    if (editor.photos == null) {
                        editor.photos = items;
                    }
                    Note_Photo photo = items.get(i);
                    // Edit and delete start disabled, and the progress view is hidden but keeps
                    // its space. The delete and close buttons then get listeners bound to this
                    // photo and editor.
                    editor.editButton.setEnabled(false);
                    editor.deleteButton.setEnabled(false);
                    ViewUtils.setVisibility(editor.progressView, View.INVISIBLE);
                    editor.bindPhoto(photo);
                    editor.loadPreview(photo);
                    editor.deleteButton.setOnClickListener(new NoteActionListener(0, editor, photo));
                    editor.closeButton.setOnClickListener(new DispatchClickListener2(3, editor));
                    editor.showInfo(photo);
                } else {
                    // The listener must be a FrameSelectListener; any other listener type throws
                    // ClassCastException.
                    FramesDialog.FrameChangeListener listener = framesDialog.listener;
                    Note_Photo photo = framesDialog.frames.get(i);
                    ((PhotoFramesItem_Activity.FrameSelectListener) listener).owner.selectFrame(photo);
                }
                return;
            default:
                StickerDialog2 stickerDialog = (StickerDialog2) this.dialog;
                PhotoSource selected = (PhotoSource) stickerDialog.stickers.get(i);
                StickerDialog2.StickerSelectListener stickerListener = stickerDialog.listener;
                if (stickerListener != null) {
                    stickerListener.onStickerSelected(selected, i, stickerDialog.category);
                }
                StickerDialog2.StickerAdapter adapter = stickerDialog.adapter;
                if (adapter != null) {
                    // highlightedPosition marks the tapped cell, and the refresh redraws the grid
                    // with it.
                    adapter.highlightedPosition = i;
                    adapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
