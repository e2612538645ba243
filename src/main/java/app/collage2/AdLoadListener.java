/*
 * Reacts to the result of a banner ad load on the ResuitData_Activty screen. If the ad loads, the
 * banner panel is shown and the status text is hidden. If it fails, a message is written, the
 * recommendation title is hidden, and one second later a DeferredViewTask is posted to the host
 * activity's UI thread. The constructor sets all four fields once, and the callbacks only read
 * them.
 */
package app.collage2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.main.ResuitData_Activty;

import java.util.Timer;
import java.util.TimerTask;

import views.ViewUtils;

public final class AdLoadListener implements AdsBanner.Listener {
    public final AdsBanner banner;
    public final TextView statusText;
    public final Activity hostActivity;
    public final ResuitData_Activty activity;

    public AdLoadListener(ResuitData_Activty resuitData_Activty, Activity activity, TextView textView, AdsBanner adsBanner) {
        this.activity = resuitData_Activty;
        this.hostActivity = activity;
        this.statusText = textView;
        this.banner = adsBanner;
    }

    @Override
    public final void onAdFailed() {
        // On failure the status text shows a message and the recommendation title is hidden.
        this.statusText.setText("Fail to load Ads");
        ViewUtils.setVisibility((TextView)this.hostActivity.findViewById(R.id.tvwRecomandforyou), View.GONE);
        // A non-daemon timer that fires once. The task cancels it after posting, so the timer
        // thread does not stay alive.
        final Timer timer = new Timer(false);
        TimerTask timerTask = new TimerTask(){
            @Override
            public final void run() {
                AdLoadListener listener = AdLoadListener.this;
                // The TimerTask runs on the timer's own thread, so the view work goes through
                // runOnUiThread.
                listener.hostActivity.runOnUiThread(new DeferredViewTask(listener.hostActivity, listener.statusText, listener.banner, 1));
                timer.cancel();
            }
        };
        // A delay of 1000 ms, so the deferred task runs one second after the failure callback.
        timer.schedule(timerTask, 1000L);
    }

    @Override
    public final void onAdLoaded() {
        // The banner panel is shown and the status text is hidden.
        ViewUtils.setVisibility(this.hostActivity, R.id.bannerPanel, View.VISIBLE);
        ViewUtils.setVisibility(this.statusText, View.GONE);
    }

    @Override
    public final void onAdClicked() {
    }
}
