/*
 * Click handler whose action code decides what it does: 0 opens the popup menu for the editor's
 * selected type, and any other code calls onChangeNgangClick with the clicked view.
 */
package app.collage2;

import android.view.View;

public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final GridCollageActivity editor;

    public EditorClickListener(GridCollageActivity editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                editor.showPopupMenu(v, editor.selectedType);
                break;
            default:
                editor.onChangeNgangClick(v);
                break;
        }
    }
}
