package app.common;

import android.view.View;

import app.collage2.GridCollageActivity;
import app.collage3.PhotoSlot;

/**
 * Click listener whose behaviour depends on kind; owner and arg are cast to the types that kind
 * expects. Kind 4: the label of a grid slot that has no photo yet (owner a GridCollageActivity, arg
 * the PhotoSlot) opens the slot's menu to pick one.
 */
public final class ButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ButtonListener(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                GridCollageActivity editor = (GridCollageActivity) owner;
                // The picked photo goes to selectedCell (request 170). Any type other than
                // selectedType gives the "Select your photo" menu.
                editor.selectedCell = (PhotoSlot) arg;
                editor.showPopupMenu(view, editor.selectedType + 1);
                return;
            }
            default:
                return;
        }
    }
}
