/*
 * Paid-setup dialog listener bound to one frame item. After a purchase it re-checks the enabled
 * state of every tool item against the base context and redraws the tool list. When the dialog
 * closes, it opens the function dialog for the stored item.
 */
package app.pelrifen;

import java.util.ArrayList;

import app.collage.ui.PaidSetupDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class ApplyCompleteCallback implements PaidSetupDialog.PaidListener {
    public final PelriFenActivity editor;
    public final CollageFrame item;
    public ApplyCompleteCallback(PelriFenActivity editor, CollageFrame item)
    {
        this.editor = editor;
        this.item = item;
    }

    @Override
    public  void onBuy()
    {
        
        // The loop variable hides the item field, so the loop walks all tool items, not only the
        // stored one.
        for (CollageFrame item : (ArrayList<CollageFrame>) editor.toolItems)
        {
            item.refreshEnabled(editor.getBaseContext());
        }

        ((HighlightAdapter)editor.toolList.getAdapter()).notifyDataSetChanged();
        
    }

    @Override
    public  void onRestore()
    {

    }


    @Override
    public void onClose()
    {
        editor.showFunctionDialog(item);
    }

}
