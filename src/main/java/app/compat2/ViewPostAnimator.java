package app.compat2;

import android.annotation.TargetApi;
import android.view.View;

import app.compat.HoneycombViewCompat;

/* Define a class that represents this version of the platform's APIs.
 */
public class ViewPostAnimator extends HoneycombViewCompat {

    public ViewPostAnimator(View view) {
        super(view);
    }

    /**
     * Runs r on the next animation frame instead of a plain post, which needs API 16.
     */
    @Override
    @TargetApi(16)
    public final void post(Runnable r) {
        view.postOnAnimation(r);
    }
}
