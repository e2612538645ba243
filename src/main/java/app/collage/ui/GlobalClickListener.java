/*
 * Click listener whose onClick is empty, so clicks on its views do nothing.
 */
package app.collage.ui;

import android.view.View;

public final class GlobalClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
