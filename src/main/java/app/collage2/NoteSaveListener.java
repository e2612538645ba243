/*
 * Note callback for PhotoFramesItem_Activity. A selected Note_Photo gets the current date, is
 * stored in the activity's ObjectBox noteBox, and is then selected as the frame. Each loaded path
 * is passed, with the given box, to the static populateFrames.
 */
package app.collage2;

import com.bean.Note_Photo;
import com.main.PhotoFramesItem_Activity;

import java.util.Date;
import java.util.List;

import app.collage.ui.PhotoEditorFragment;
import io.objectbox.Box;

public final class NoteSaveListener implements PhotoEditorFragment.NoteCallback {
    public final PhotoFramesItem_Activity activity;

    public NoteSaveListener(PhotoFramesItem_Activity photoFramesItem_Activity) {
        this.activity = photoFramesItem_Activity;
    }

    @Override
    public final void onPhotoSelected(int position, Note_Photo note_Photo) {
        // The date is set before put, so the stored entity carries it.
        note_Photo.date = new Date();
        // The put runs before selectFrame, so the selected note already exists in the box.
        this.activity.noteBox.put(note_Photo);
        this.activity.selectFrame(note_Photo);
    }

    @Override
    public final void onPhotosLoaded(List<String> list,
                        Box<Note_Photo> notePhotoBox) {
        // An empty list adds nothing.
        for (String path : list) {
            this.activity.getClass();
            PhotoFramesItem_Activity.populateFrames(notePhotoBox, path);
        }
    }

    @Override
    public final void onDataChanged() {
    }
}
