/*
 * Reward dialog listener bound to one frame item. When the ad is shown, it re-checks every tool
 * item's enabled state and redraws the tool list. Earning the reward enables and saves the stored
 * item. On cancel, the item's function dialog opens only if the item is enabled by then. Closing
 * the ad or a failed ad changes nothing.
 */
package app.pelrifen;

import java.util.ArrayList;

import app.collage.ui.RewardDialog;
import app.collage3.CollageFrame;
import app.ui.HighlightAdapter;

public final class FilterDialogCallback implements RewardDialog.RewardListener {
    public final PelriFenActivity editor;

    public final CollageFrame item;

    public FilterDialogCallback(PelriFenActivity editor, CollageFrame collageframe)
    {
        this.editor = editor;
        item = collageframe;
    }

    @Override
    public void onAdClosed()
    {

    }
    @Override
    public void onAdShown()
    {
        for (CollageFrame frame : (ArrayList<CollageFrame>) editor.toolItems) {
            frame.refreshEnabled(editor.getBaseContext());
        }
        ((HighlightAdapter)editor.toolList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onRewardEarned()
    {
        item.enableAndSave(editor.getBaseContext());
    }
    @Override
    public void onAdFailed()
    {

    }
    @Override
    public void onCancelled()
    {
        if (item.enabled)
        {
            editor.showFunctionDialog(item);
            ((HighlightAdapter)editor.toolList.getAdapter()).notifyDataSetChanged();
        }
    }

}
