/*
 * Returns the activity's current camera permission state, PERMISSION_GRANTED or PERMISSION_DENIED,
 * without asking the user.
 */
package app.collage;

import android.Manifest;
import android.app.Activity;

public final class PermissionHelper {
    public static int checkCameraPermission(Activity context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA);
    }
}
