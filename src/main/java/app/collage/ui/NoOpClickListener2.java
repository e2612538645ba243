/*
 * Click listener whose onClick does nothing. Setting it makes a view clickable without any action.
 */
package app.collage.ui;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public NoOpClickListener2() {
    }

    
    @Override 
    public final void onClick(View view) {
    }
}
