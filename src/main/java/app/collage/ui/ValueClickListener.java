/*
 * Handles a click by doing nothing; onClick has an empty body.
 */
package app.collage.ui;

import android.view.View;

public final class ValueClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
