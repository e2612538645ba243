/*
 * Holds app-wide static state and builders. load fills the two purchase flags from the
 * preferences, and PurchasePrefs sets them again whenever a purchase completes, so both stay in
 * step with what is stored. getLayouts picks a grid layout by photo count and, from two photos on,
 * adds a copy that transpose turns by walking its view tree. Each sticker method builds a new list
 * of remote pictures on every call, so a caller may change the list it receives.
 */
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
        // Missing keys read as false, so both flags stay off before any purchase; load replaces
        // whatever the flags held before.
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
        // Ordered by count, so the layout for n photos sits at index n - 1.
        int[] layoutIds = {R.layout.grid1, R.layout.grid2, R.layout.grid3, R.layout.grid4, R.layout.grid5,
                R.layout.grid6, R.layout.grid7, R.layout.grid8, R.layout.grid9};
        // Clamps the count to 1..9; for example, 0 gives 1, 4 stays 4 and 12 gives 9, so the index
        // above never goes out of range.
        int n = Math.min(Math.max(count, 1), 9);
        int[] slotCodes = new int[n];
        // Every slot gets the same code: one photo gets [1], and four photos get [3, 3, 3, 3].
        Arrays.fill(slotCodes, n == 1 ? 1 : 3);
        ArrayList<PhotoLayout> layouts = new ArrayList<>();
        // The straight layout always comes first, so the list holds one entry for one photo and
        // two otherwise.
        layouts.add(new PhotoLayout(n, activity, layoutIds[n - 1], R.drawable.stype_grid_squarer, n, slotCodes));
        if (n > 1) {
            // The same cells turned a quarter (rows become columns), id 10 + count; each image as
            // wide as the canvas.
            int[] fullCodes = new int[n];
            Arrays.fill(fullCodes, 1);
            // For three photos this id is 13, next to the straight layout's 3, so the ids of the
            // two kinds never clash for counts 1 to 9.
            PhotoLayout turned = new PhotoLayout(10 + n, activity, layoutIds[n - 1], R.drawable.stype_grid_vertical, n, fullCodes);
            // The layout is turned after the PhotoLayout is built, by rewriting its root view in
            // place.
            transpose(turned.rootView);
            layouts.add(turned);
        }
        return layouts;
    }

    /** Swaps the orientation of the layout's rows and columns, and their children's sizes. */
    private static void transpose(View view) {
        // Stops at plain views and at a HorizontalScrollView, so a scrolling cell keeps its own
        // orientation and content sizes.
        if (!(view instanceof ViewGroup) || view instanceof HorizontalScrollView) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // Only LinearLayouts are turned; other groups are just walked through to reach their
        // children.
        if (group instanceof LinearLayout) {
            LinearLayout row = (LinearLayout) group;
            row.setOrientation(row.getOrientation() == LinearLayout.VERTICAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            for (int i = 0; i < row.getChildCount(); i++) {
                // Each child's width and height swap. For example, a child that is 0 tall and
                // MATCH_PARENT wide in a vertical row becomes 0 wide and MATCH_PARENT tall, so its
                // weight works along the new axis.
                ViewGroup.LayoutParams params = row.getChildAt(i).getLayoutParams();
                int width = params.width;
                params.width = params.height;
                params.height = width;
            }
        }
        // Recurses into every child, including the LinearLayouts just handled, so nested rows turn
        // too; each group is visited once.
        for (int i = 0; i < group.getChildCount(); i++) {
            transpose(group.getChildAt(i));
        }
    }

    // Sticker lists of the editors' sticker tools: remote pictures, each list in its own folder.
    // The grid editor's square, horizontal and vertical lists start empty.

    public static ArrayList<PhotoSource> textStickers() {
        // A new list of four entries, /a1.png to /a4.png, in APhotoObjects/StickerText; each name
        // carries its own leading slash, and the folder has none at its end.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerText"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerText"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerText"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerText"));
        return items;
    }

    public static ArrayList<PhotoSource> feelStickers() {
        // Uses the same four names as every other filled list; only the folder, StickerFeel here,
        // tells the pictures apart.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerFeel"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerFeel"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerFeel"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerFeel"));
        return items;
    }

    public static ArrayList<PhotoSource> squareStickers() {
        // An empty list rather than null, so callers can take its size or loop over it without a
        // check.
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> horizontalStickers() {
        // A new empty list on each call, so adding to it changes no later result.
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> verticalStickers() {
        // Empty like the square and horizontal lists; entries added here would take the same
        // name-and-folder form as the lists below.
        return new ArrayList<>();
    }

    public static ArrayList<PhotoSource> arrowStickers() {
        // Entries are added in a1 to a4 order, which is the order any user of the returned list
        // sees them.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerArrow"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerArrow"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerArrow"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerArrow"));
        return items;
    }

    public static ArrayList<PhotoSource> chatStickers() {
        // The folder string is repeated in every entry, so renaming the StickerChat folder means
        // changing all four lines.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerChat"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerChat"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerChat"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerChat"));
        return items;
    }

    public static ArrayList<PhotoSource> tagStickers() {
        // Four entries in StickerTag; each call allocates all four again rather than sharing one
        // list.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerTag"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerTag"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerTag"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerTag"));
        return items;
    }

    public static ArrayList<PhotoSource> traceStickers() {
        // The StickerTrace folder with four names, in a fresh list on each call.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerTrace"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerTrace"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerTrace"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerTrace"));
        return items;
    }

    public static ArrayList<PhotoSource> flowerStickers() {
        // The StickerFlower folder with the shared a1 to a4 names.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerFlower"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerFlower"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerFlower"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerFlower"));
        return items;
    }

    public static ArrayList<PhotoSource> valentineStickers() {
        // StickerValentine; the folder path is relative, starting with APhotoObjects and no
        // leading slash.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerValentine"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerValentine"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerValentine"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerValentine"));
        return items;
    }

    public static ArrayList<PhotoSource> loveStickers() {
        // StickerLove; like the other filled lists, the returned list holds exactly four entries.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerLove"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerLove"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerLove"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerLove"));
        return items;
    }

    public static ArrayList<PhotoSource> stuffedToyStickers() {
        // StickerStuffedToy; in every list, the PhotoSource arguments come name first and folder
        // second.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerStuffedToy"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerStuffedToy"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerStuffedToy"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerStuffedToy"));
        return items;
    }

    public static ArrayList<PhotoSource> androidEmojiStickers() {
        // StickerAndroidEmoji holds the same a1 to a4 names as the two emoji lists after it.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerAndroidEmoji"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerAndroidEmoji"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerAndroidEmoji"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerAndroidEmoji"));
        return items;
    }

    public static ArrayList<PhotoSource> emoji1Stickers() {
        // StickerEmoji1 is a separate folder from StickerEmoji2, though both reuse the same four
        // names.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerEmoji1"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerEmoji1"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerEmoji1"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerEmoji1"));
        return items;
    }

    public static ArrayList<PhotoSource> emoji2Stickers() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerEmoji2"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerEmoji2"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerEmoji2"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerEmoji2"));
        return items;
    }

    public static ArrayList<PhotoSource> whiteBorderStickers() {
        // StickerWhiteBorder; its four entries are built anew on each call.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerWhiteBorder"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerWhiteBorder"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerWhiteBorder"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerWhiteBorder"));
        return items;
    }

    public static ArrayList<PhotoSource> snowmanStickers() {
        // The StickerSnowman folder, with names a1 to a4.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerSnowman"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerSnowman"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerSnowman"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerSnowman"));
        return items;
    }

    public static ArrayList<PhotoSource> pandaStickers() {
        // StickerPanda; the list is mutable, and the caller owns the list it receives.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerPanda"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerPanda"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerPanda"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerPanda"));
        return items;
    }

    public static ArrayList<PhotoSource> treeStickers() {
        // StickerTree, four entries in the same pattern.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerTree"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerTree"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerTree"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerTree"));
        return items;
    }

    public static ArrayList<PhotoSource> beardStickers() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerBeard"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerBeard"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerBeard"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerBeard"));
        return items;
    }

    public static ArrayList<PhotoSource> earStickers() {
        // StickerEar, with the same four names in a folder of its own.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerEar"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerEar"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerEar"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerEar"));
        return items;
    }

    public static ArrayList<PhotoSource> tattooStickers() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerTattoo"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerTattoo"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerTattoo"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerTattoo"));
        return items;
    }

    public static ArrayList<PhotoSource> trollFaceStickers() {
        // StickerTrollFace; the folder name is used exactly as written, including its capitals.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerTrollFace"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerTrollFace"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerTrollFace"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerTrollFace"));
        return items;
    }

    public static ArrayList<PhotoSource> smileyStickers() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerSmiley"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerSmiley"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerSmiley"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerSmiley"));
        return items;
    }

    public static ArrayList<PhotoSource> xmasStickers() {
        // StickerXMas, with its folder name in the exact case shown.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerXMas"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerXMas"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerXMas"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerXMas"));
        return items;
    }

    public static ArrayList<PhotoSource> animalStickers() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerAnimal"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerAnimal"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerAnimal"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerAnimal"));
        return items;
    }

    public static ArrayList<PhotoSource> monsterStickers() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerMonster"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerMonster"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerMonster"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerMonster"));
        return items;
    }

    public static ArrayList<PhotoSource> halloweenStickers() {
        // StickerHalloween, the last list; like each filled list, it holds the four entries a1 to
        // a4.
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("/a1.png", "APhotoObjects/StickerHalloween"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/StickerHalloween"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/StickerHalloween"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/StickerHalloween"));
        return items;
    }
}
