package app.collage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;

import app.collage3.PhotoSource;
import app.settings.StoragePaths;

/**
 * Provides default values for text-related settings based on the current mode.
 * Also holds the framed text styles of the Text tool.
 */
public final class TextDefaults {

    /**
     * Returns the default hint text for a new text entry based on the current mode.
     */
    public static String getMessageHint() {
        // Modes 2 and 4 have their own values; every other mode, including 3, gets the default.
        switch (StoragePaths.mode) {
            case 2:
                return "Message";
            case 4:
                return "Enter Text";
            default:
                return "Type a message";
        }
    }

    /**
     * Returns the default font file name for text entries based on the current mode.
     */
    public static String getFontFileName() {
        switch (StoragePaths.mode) {
            case 2:
                return "Ahkio.otf";
            case 4:
                return "Wisdom.otf";
            default:
                return "Roboto-Condensed.ttf";
        }
    }

    /**
     * Returns the default text size based on the current mode.
     */
    public static int getTextSize() {
        switch (StoragePaths.mode) {
            case 2:
                return 18;
            case 4:
                return 30;
            default:
                return 24;
        }
    }

    /**
     * Returns the default text color based on the current mode.
     */
    public static int getTextColor(Context context) {
        // Only mode 3 switches to the dark color; every other mode uses the light one.
        if (StoragePaths.mode != 3)
            return context.getResources().getColor(R.color.white2);
        else
            return context.getResources().getColor(R.color.black2);
    }

    /**
     * Returns the default text size adjusted for the device screen size.
     */
    public static float getTextSizeForScreen(Activity activity) {
        // The mask keeps only the size bits; NORMAL and UNDEFINED both get 14.
        switch (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return 30f;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return 12f;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return 40f;
            default:
                return 14f;
        }
    }

    /** Text styles in a coloured frame, PhotoSource(grid thumbnail, background drawable, text colour) as NoteFinder's. */
    public static ArrayList<PhotoSource> textItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource(R.drawable.border14, R.drawable.border14, 0xFFEF1A43));
        items.add(new PhotoSource(R.drawable.border13, R.drawable.border13, 0xFFF04530));
        items.add(new PhotoSource(R.drawable.border10, R.drawable.border10, 0xFFA450E8));
        items.add(new PhotoSource(R.drawable.border1, R.drawable.border1, 0xFF9BC682));
        return items;
    }
}
