/*
 * Counts down on a reward dialog's positive button, once a second. When it finishes, it re-enables
 * the button, writes -1 as the stored countdown, and either offers the video or starts loading an
 * ad.
 */
package app.collage.ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.atsdev.funnyphotocollage.R;

import java.util.concurrent.TimeUnit;

public final class AdCountdownTimer extends CountDownTimer {
    public AdCountdownTimer(RewardDialog owner, long paramLong) {
        super(paramLong, 1000);
        this.owner = owner;
    }

    public final RewardDialog owner;

    @Override
    public void onFinish() {
        owner.positiveButton.setEnabled(true);
        owner.prefs.writeCountdown(-1L);
        // If no rewarded ad is loaded yet, the button shows the loading text and a load starts,
        // rather than offering a video that is not there.
        if ((owner).rewardedAd != null) {
            owner.positiveButton.setText("Show Video Ad");
        } else {
            owner.positiveButton.setText(owner.getContext().getString(R.string.Loading));
            owner.loadRewardedAd();
        }
        // Drops the owner's reference to this timer once it has finished.
        owner.countDownTimer = null;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onTick(long paramLong) {
        // Formats the remaining time as mm:ss, dropping whole hours. With 125000 ms left, minutes
        // are 2 minus 0 hour-minutes, which gives 2, and seconds are 125 minus 120, which gives 5,
        // so the button shows 02:05.
        owner.positiveButton.setText("" + (String.format("%02d:%02d", new Object[]
                {
                (Long)
                (TimeUnit.MILLISECONDS.toMinutes(paramLong) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(paramLong))),
                (Long)
                (TimeUnit.MILLISECONDS.toSeconds(paramLong) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(paramLong)))
            })));
    }
}
