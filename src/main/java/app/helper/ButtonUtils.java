package app.helper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Colours of the caption and text buttons.
 */
public final class ButtonUtils {

    /**
     * A new list of bright opaque colours, which the Gradient buttons shuffle and take two of.
     */
    public static ArrayList<Integer> getColors() {
        return new ArrayList<>(Arrays.asList(0xFFFF0000, 0xFFFF6600, 0xFFFFCC00, 0xFF009900, 0xFF009999,
                0xFF0000FF, 0xFF990099, 0xFFFF6666, 0xFFE91E63, 0xFF00BCD4));
    }
}
