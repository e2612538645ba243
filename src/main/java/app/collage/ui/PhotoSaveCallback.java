/*
 * NoteCallback bound to one FramesDialog and a fallback position. Selecting a photo re-dates the
 * frame, stores it in photoSource, refreshes the grid, hands the frame to the activity's
 * selectFrame and dismisses the dialog. A data change only refreshes the grid.
 */
package app.collage.ui;

import com.bean.Note_Photo;
import com.main.PhotoFramesItem_Activity;

import java.util.Date;
import java.util.List;

import io.objectbox.Box;

public final class PhotoSaveCallback implements PhotoEditorFragment.NoteCallback {

    public final FramesDialog owner;
    public final int position;

    @Override
    public final void onPhotosLoaded(List<String> list, Box<Note_Photo> noteTextBox) {
    }

    @Override
    public final void onPhotoSelected(int index, Note_Photo note) {
        // Index -1 falls back to the position captured at construction.
        Note_Photo target = (Note_Photo) owner.frames.get(index == -1 ? position : index);
        target.date = new Date();
        owner.photoSource.put(target);
        owner.adapter.notifyDataSetChanged();

        ((PhotoFramesItem_Activity.FrameSelectListener) owner.listener).owner.selectFrame(target);
        owner.dismiss();
    }

    @Override
    public final void onDataChanged() {
        owner.adapter.notifyDataSetChanged();
    }

    public PhotoSaveCallback(FramesDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
