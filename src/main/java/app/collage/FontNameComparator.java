package app.collage;

import java.util.Comparator;

/**
 * Comparator that sorts font file names alphabetically, ignoring the path prefixes.
 */
public final class FontNameComparator implements Comparator {

    @Override
    public final int compare(Object font1, Object font2) {
        // Both folder names are removed wherever they occur, so fonts from the two folders
        // interleave by name, ignoring case.
        return ((String) font1).replace("fonts/", "").replace("fonts2/", "")
                .compareToIgnoreCase(((String) font2).replace("fonts/", "").replace("fonts2/", ""));
    }
}
