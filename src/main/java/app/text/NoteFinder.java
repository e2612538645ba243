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
 * The text styles of the Text tool, the picture lists of the Fire, Neon and Light tools, and the
 * frames of a category.
 */
public final class NoteFinder {

    /** The frames stored under a category key, e.g. "ID_FRAME_FUNNY_ANIMAL". */
    public static List<Note_Photo> findByGroup(Box<Note_Photo> box, String group) {
        try (Query<Note_Photo> query = box.query().equal(Note_Photo_.group, group, QueryBuilder.StringOrder.CASE_SENSITIVE).build()) {
            return query.find();
        }
    }

    // Text styles are PhotoSource(grid thumbnail, background drawable, text colour), as TextEditDialog.applyStyle
    // reads them; the Text tool joins these to MediaScanner's and TextDefaults' styles. The Fire,
    // Neon and Light tools put a picture on the canvas, like the sticker groups: their lists are
    // remote pictures.

    public static ArrayList<PhotoSource> textItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource(R.drawable.smssimple1, R.drawable.smssimple1, Color.BLACK));
        items.add(new PhotoSource(R.drawable.none, R.drawable.none, Color.WHITE));
        items.add(new PhotoSource(R.drawable.none, R.drawable.none, Color.YELLOW));
        items.add(new PhotoSource(R.drawable.none, R.drawable.none, Color.RED));
        return items;
    }

    public static ArrayList<PhotoSource> fireTextItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/FireText"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/FireText"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/FireText"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/FireText"));
        return items;
    }

    public static ArrayList<PhotoSource> neonTextItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/NeonText"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/NeonText"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/NeonText"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/NeonText"));
        return items;
    }

    public static ArrayList<PhotoSource> lightTextItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/LightText"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/LightText"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/LightText"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/LightText"));
        return items;
    }
}
