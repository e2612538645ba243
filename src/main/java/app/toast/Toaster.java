package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user.
 */
public final class Toaster {

    /**
     * Shows a toast. length 1 is Toast.LENGTH_LONG, 0 LENGTH_SHORT. style tells the kind of message
     * (1 success, 3 error, 4 info, 6 warning); plain toasts look the same for every kind, since
     * Android 11 no longer draws custom toast views.
     */
    public static void show(int length, int style, Context context, String message) {
        Toast.makeText(context, message, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
