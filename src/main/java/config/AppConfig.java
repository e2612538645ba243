package config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.collage3.PhotoLayout;
import app.collage3.PhotoSource;
import prefs.PreferenceHelper;

/**
 * The purchase state read at start, the grid layouts and the sticker lists of the editors.
 */
public final class AppConfig {

    /** Pref keys under which billing.PurchasePrefs stores the purchases (the product ids). */
    public static final String KEY_ADS_REMOVED = "removead";
    public static final String KEY_ALL_UNLOCKED = "full";

    /** True once "removead" (or "full") has been bought: no ads are requested or shown. */
    public static boolean adsRemoved = false;
    /** True once "full" has been bought: every locked item is open. */
    public static boolean allUnlocked = false;

    /** Reads the stored purchases into the two flags. */
    public static void load(Context context) {
        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
        adsRemoved = prefs.getBoolean(KEY_ADS_REMOVED, false);
        allUnlocked = prefs.getBoolean(KEY_ALL_UNLOCKED, false);
    }

    /**
     * The grid layouts for a number of photos, one per count from 1 to 9 (more is taken as 9), and
     * from 2 on the same one turned; the layout id is the count. Slot codes set the image width in GridCollageActivity.applyCellParams:
     * 1 the full canvas, 3 half of it, so a cell narrower than its image scrolls sideways.
     */
    public static ArrayList<PhotoLayout> getLayouts(Activity activity, int count) {
        int[] layoutIds = {R.layout.grid1, R.layout.grid2, R.layout.grid3, R.layout.grid4, R.layout.grid5,
                R.layout.grid6, R.layout.grid7, R.layout.grid8, R.layout.grid9};
        int n = Math.min(Math.max(count, 1), 9);
        int[] slotCodes = new int[n];
        Arrays.fill(slotCodes, n == 1 ? 1 : 3);
        ArrayList<PhotoLayout> layouts = new ArrayList<>();
        layouts.add(new PhotoLayout(n, activity, layoutIds[n - 1], R.drawable.stype_grid_squarer, n, slotCodes));
        if (n > 1) {
            // The same cells turned a quarter (rows become columns), id 10 + count; each image as
            // wide as the canvas.
            int[] fullCodes = new int[n];
            Arrays.fill(fullCodes, 1);
            PhotoLayout turned = new PhotoLayout(10 + n, activity, layoutIds[n - 1], R.drawable.stype_grid_vertical, n, fullCodes);
            transpose(turned.rootView);
            layouts.add(turned);
        }
        return layouts;
    }

    /** Swaps the orientation of the layout's rows and columns, and their children's sizes. */
    private static void transpose(View view) {
        if (!(view instanceof ViewGroup) || view instanceof HorizontalScrollView) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (group instanceof LinearLayout) {
            LinearLayout row = (LinearLayout) group;
            row.setOrientation(row.getOrientation() == LinearLayout.VERTICAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            for (int i = 0; i < row.getChildCount(); i++) {
                ViewGroup.LayoutParams params = row.getChildAt(i).getLayoutParams();
                int width = params.width;
                params.width = params.height;
                params.height = width;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            transpose(group.getChildAt(i));
        }
    }

    // Sticker lists of the editors' sticker tools. The entries of the first release (remote
    // pictures) are not in the first commit, so each list starts empty.

    public static ArrayList<PhotoSource> textStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> feelStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> squareStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> horizontalStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> verticalStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> arrowStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> chatStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> tagStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> traceStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> flowerStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> valentineStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> loveStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> stuffedToyStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> androidEmojiStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> emoji1Stickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> emoji2Stickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> whiteBorderStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> snowmanStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> pandaStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> treeStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> beardStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> earStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> tattooStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> trollFaceStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> smileyStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> xmasStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> animalStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> monsterStickers() {
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> halloweenStickers() {
        return new ArrayList<>();
    }
}
