package media;

import android.graphics.Color;

import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;

import app.collage3.PhotoSource;

/**
 * How a locked tool or frame category can be opened, and the boxed text styles of the Text tool.
 */
public final class MediaScanner {

    /**
     * True when a locked item offers trial uses and the purchase (PaidSetupDialog, trials counted
     * under "Trial" + key), false when it offers a rewarded ad (RewardDialog). The first commit
     * keeps no per-key list, so every keyed item offers trials; an item without a key offers the
     * ad.
     */
    public static boolean hasKey(String key) {
        return key != null && !key.isEmpty();
    }

    /** Text styles on a box, PhotoSource(grid thumbnail, background drawable, text colour) as NoteFinder's. */
    public static ArrayList<PhotoSource> textItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource(R.drawable.bgwhite_itemfont, R.drawable.bgwhite_itemfont, Color.BLACK));
        items.add(new PhotoSource(R.drawable.bgwhite_itemfont_selected, R.drawable.bgwhite_itemfont_selected, 0xFF1E88E5));
        items.add(new PhotoSource(R.drawable.border8_border, R.drawable.border8_border, 0xFF00E676));
        items.add(new PhotoSource(R.drawable.border7, R.drawable.border7, 0xFF67F6F6));
        return items;
    }
}
