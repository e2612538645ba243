package app.collage.ui;

import android.view.View;

/**
 * A row of the recent texts: hands its text on after the tap (RecentTextNotifyTask).
 */
public final class RecentTextClickListener implements View.OnClickListener {
    public final RecentTextDialog.RecentTextAdapter adapter;
    public final int position;
    public final String text;

    public RecentTextClickListener(RecentTextDialog.RecentTextAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        view.post(new RecentTextNotifyTask(adapter, position, text));
    }
}
