package app.display;

import android.content.Context;

/**
 * Sizes given in dp.
 */
public final class ButtonUtils {

    /** Converts dp to whole pixels for the screen of this context. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
