package app.collage.ui;

import com.bean.Note_Photo;

import io.objectbox.query.QueryFilter;

import java.util.List;

/**
 * Keeps the frames whose group is one of the given group keys (the random-frame query over
 * several groups).
 */
public final class IdFilter implements QueryFilter<Note_Photo> {
    public final List<String> paths;

    public IdFilter(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public boolean keep(Note_Photo photo) {
        return this.paths.contains(photo.group);
    }
}
