/*
 * Extends ViewHelper so that setting horizontal scroll and checking hardware acceleration go
 * directly to the wrapped view's own framework methods.
 */
package app.compat;

import android.annotation.TargetApi;
import android.view.View;

import view.ViewHelper;

public class HoneycombViewCompat extends ViewHelper {

    public HoneycombViewCompat(View view) {
        super(view);
    }

    /**
     * TargetApi only silences lint for API-level checks, so callers must ensure the running
     * platform provides these View methods.
     */
    @Override
    @TargetApi(14)
    public final void setScrollX(int value) {
        view.setScrollX(value);
    }

    @Override
    @TargetApi(11)
    public final boolean isHardwareAccelerated() {
        return view.isHardwareAccelerated();
    }

}
