package app.text;

import android.graphics.Color;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bean.Note_Photo_;

import java.util.ArrayList;
import java.util.List;

import app.collage3.PhotoSource;
import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

/**
 * The text-style lists of the Text, Fire, Neon and Light tools, and the frames of a category.
 */
public final class NoteFinder {

    /** The frames stored under a category key, e.g. "ID_FRAME_FUNNY_ANIMAL". */
    public static List<Note_Photo> findByGroup(Box<Note_Photo> box, String group) {
        try (Query<Note_Photo> query = box.query().equal(Note_Photo_.group, group, QueryBuilder.StringOrder.CASE_SENSITIVE).build()) {
            return query.find();
        }
    }

    // Text styles are PhotoSource(grid thumbnail, background drawable, text colour), as TextEditDialog.applyStyle
    // reads them. The styles of the first release are not in the first commit: the Text tool gets
    // a few plain ones, the other lists start empty.

    public static ArrayList<PhotoSource> textItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource(R.drawable.smssimple1, R.drawable.smssimple1, Color.BLACK));
        items.add(new PhotoSource(R.drawable.none, R.drawable.none, Color.WHITE));
        items.add(new PhotoSource(R.drawable.none, R.drawable.none, Color.YELLOW));
        items.add(new PhotoSource(R.drawable.none, R.drawable.none, Color.RED));
        return items;
    }

    public static ArrayList<PhotoSource> fireTextItems() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> neonTextItems() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> lightTextItems() {
        return new ArrayList<>();
    }
}
