package app.collage.ui;

import app.collage.DialogUtils;

/**
 * Refreshes the recent text list and hands the chosen text to the dialog's listener.
 */
public final class RecentTextNotifyTask implements Runnable {
    public final RecentTextDialog.RecentTextAdapter adapterHolder;
    public final String savedText;

    public RecentTextNotifyTask(RecentTextDialog.RecentTextAdapter adapterHolder, int unusedPosition, String text) {
        this.adapterHolder = adapterHolder;
        this.savedText = text;
    }

    @Override
    public final void run() {
        adapterHolder.notifyDataSetChanged();
        adapterHolder.owner.listener.onTextChosen(savedText);
        DialogUtils.dismiss(adapterHolder.owner);
    }
}
