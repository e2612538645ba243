/*
 * Bundles a kind code and two untyped arguments for AdHelper's completion callback; onComplete
 * casts the arguments by kind and then either has FileUtils scan the Uri's path, also opens
 * ResuitData_Activty on that Uri, or closes a PelriFenActivity and hands the path back.
 */
package app.scheduling;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import com.main.ResuitData_Activty;

import app.pelrifen.PelriFenActivity;
import app.collage2.CollageFragment;
import app.collage2.GridCollageActivity;
import app.collage.DialogUtils;

import app.common.AdHelper;

import app.collage.FileUtils;

/**
 * kind chooses how onComplete reads the arguments. 1 means GridCollageActivity and Uri, 2 means
 * CollageFragment and Uri[], anything else means PelriFenActivity and Uri.
 */
public final class CallbackTask implements AdHelper.Callback {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public CallbackTask(int type, Object f, Object s) {
        this.kind = type;
        this.firstArg = f;
        this.secondArg = s;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 1: {
                GridCollageActivity activity = (GridCollageActivity) firstArg;
                Uri path = (Uri) secondArg;
                // The media scan gets the activity's own activity field as context and the Uri's
                // path string, not the Uri itself.
                FileUtils.scanMediaFile(activity.activity, path.getPath());
                break;
            }
            case 2: {
                CollageFragment activity = (CollageFragment) firstArg;
                Uri[] arr = (Uri[]) secondArg;
                // Only the first Uri is used; an empty array throws ArrayIndexOutOfBoundsException
                // before anything is scanned or started.
                FileUtils.scanMediaFile(activity.activity, arr[0].getPath());
                activity.startActivity(new Intent(activity, ResuitData_Activty.class).setData(arr[0]));
                break;
            }
            default: {
                PelriFenActivity activity = (PelriFenActivity) firstArg;
                Uri path = (Uri) secondArg;
                DialogUtils.dismiss(activity.progressDialog);

                // The caller receives RESULT_OK with the path under the extra key "newpath", and
                // finish() then closes the activity so that result is returned.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("newpath", path.getPath()));
                activity.finish();
                break;
            }
        }
    }
}
