package app.crypto;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;

import java.util.ArrayList;
import java.util.Locale;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.text.NoteFinder;
import io.objectbox.Box;

/**
 * Built-in catalogs: the frames of the Fun, Celebrity and Women categories, the wallpapers, and
 * the Review and More apps menu entries. Images are paths under a folder on the content hosts;
 * Note_Photo and PhotoSource build their URLs.
 */
public final class PhotoFrameCatalog {

    /**
     * The Fun category ("ID_FRAME_FUNNY_FUN"), seeded once like the other categories.
     */
    public static void addFunnyPhotos(Box<Note_Photo> noteBox) {
        addFrames(noteBox, "ID_FRAME_FUNNY_FUN", "fun", 6);
    }

    /**
     * The Celebrity category ("ID_FRAME_FUNNY_TROPY").
     */
    public static void addFunnyFrames(Box<Note_Photo> noteBox) {
        addFrames(noteBox, "ID_FRAME_FUNNY_TROPY", "tropy", 6);
    }

    /**
     * The Women category ("ID_FRAME_FUNNY_GIRL").
     */
    public static void addFunnyGirlFrames(Box<Note_Photo> noteBox) {
        addFrames(noteBox, "ID_FRAME_FUNNY_GIRL", "girl", 6);
    }

    /**
     * Puts count frames of group into the box unless it holds the group already: the thumbnail
     * "/Thumb/name1.jpg" and the frame "/name1.png" of the folder "AFunnyPhoto", and so on.
     */
    private static void addFrames(Box<Note_Photo> noteBox, String group, String name, int count) {
        if (NoteFinder.findByGroup(noteBox, group).size() > 0) {
            return;
        }
        for (int i = 1; i <= count; i++) {
            noteBox.put(new Note_Photo(group, "/Thumb/" + name + i + ".jpg", "/" + name + i + ".png", "AFunnyPhoto", 2));
        }
    }

    /**
     * The wallpapers: a thumbnail under "/Thumb/" and the picture, in the folder "Wallpaper".
     */
    public static ArrayList<PhotoSource> buildWallpapers() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            items.add(new PhotoSource("/Thumb/wallpaper" + i + ".jpg", "/wallpaper" + i + ".jpg", "Wallpaper"));
        }
        return items;
    }

    /**
     * Appends the Review (count 3) and More apps (count 4) menu entries.
     */
    public static void addReviewAndMoreItems(Activity activity, ArrayList items) {
        items.add(new CollageFrame(R.drawable.hl_review, 3, activity.getString(R.string.Review)));
        items.add(new CollageFrame(R.drawable.ico_gift, 4, activity.getString(R.string.MoreApp)));
    }

    /**
     * The SIM's country code in lower case ("vn"), or "" when there is none.
     */
    public static String getSimCountryCode(Activity activity) {
        try {
            TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String code = manager == null ? null : manager.getSimCountryIso();
            return code == null ? "" : code.toLowerCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }
}
