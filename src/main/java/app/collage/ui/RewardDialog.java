/*
 * Shows up to 18 item thumbnails in a grid, with a button to watch a rewarded video ad and a bill
 * button that opens a purchase dialog. The constructor starts loading an ad, and onCreate wires
 * the views when the dialog is first shown. Each show sets the button from the CountdownRewand end
 * time in the preferences, where -1 means none is stored. A future end time runs a CountDownTimer
 * that shows the time left and clears the stored value when done. With no countdown the button is
 * enabled if an ad is ready; otherwise an ad is requested.
 */
package app.collage.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.view.ScaleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.collage.DialogUtils;
import app.collage.SharedPrefs;
import app.collage3.PhotoSource;
import app.ui.MenuClickListener;
import app.toast.Toaster;
import views.ViewUtils;

/**
 * Dialog that offers to unlock items by watching a rewarded video ad. After an ad
 * a countdown stored in the preferences keeps the button disabled until it ends.
 */
public final class RewardDialog extends Dialog {
    public static final int STATE_IDLE;
    /**
     * Null until an ad loads, and again after a load failure or once the shown ad is dismissed.
     */
    public RewardedAd rewardedAd;
    public GridView gridView;
    public ItemImageAdapter adapter;
    public RewardDialog.RewardListener listener;
    /**
     * Null until onCreate runs.
     */
    public FitButton positiveButton;
    /**
     * Set once in onCreate; show measures the time left from this instant, not from the moment of
     * that show.
     */
    public Calendar calendar;
    /**
     * Non-null while a countdown runs. show starts a timer only when this is null, and onFinish
     * clears it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds at most 18 PhotoSource entries, filled by updateItems.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Parsed with Color.parseColor for each cell's background; show resets it to transparent.
     */
    public String backgroundColor = "#00000000";
    public final Activity activity;
    public final SharedPrefs prefs;

    static {
        STATE_IDLE = 0;
    }

    /**
     * Each call requests a new ad. When it loads, the callback is set, and the button is enabled only
     * if no countdown is stored and the button exists; otherwise the ad is kept for later.
     */
    public final void loadRewardedAd() {
        String adUnitId = this.getContext().getString(R.string.admob_rewand);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this.getContext(), adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(RewardedAd ad) {
                RewardDialog.this.rewardedAd = ad;
                // The constructor starts the load before onCreate, so the ad may arrive while
                // positiveButton is still null. In that case the ad is kept and show enables the
                // button.
                if (RewardDialog.this.prefs.prefs.getLong("CountdownRewand", -1L) == -1L && RewardDialog.this.positiveButton != null) {
                    RewardDialog.this.positiveButton.setEnabled(true);
                    RewardDialog.this.positiveButton.setText("Show Video Ad");
                }
                    // The callback is attached even when the button is left disabled.
                    RewardDialog.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            // A rewarded ad shows once, so it is dropped here, and the next show
                            // with no countdown requests a new one.
                            RewardDialog.this.rewardedAd = null;
                            RewardDialog.RewardListener listener = RewardDialog.this.listener;
                            if (listener != null) {
                                listener.onAdClosed();
                            }

                            // The ad button is removed for the rest of this show; show makes it
                            // visible again.
                            RewardDialog.this.positiveButton.setEnabled(false);
                            RewardDialog.this.positiveButton.setVisibility(View.GONE);
                            // The close button is shown, and also gets its click handler below.
                            ViewUtils.setVisibility(RewardDialog.this, R.id.dialog_close, View.VISIBLE);
                            FitButton dialogClose = (FitButton) RewardDialog.this.findViewById(R.id.dialog_close);
                            if (dialogClose != null) {
                                dialogClose.setVisibility(View.VISIBLE);
                                dialogClose.setOnClickListener(new DispatchClickListener2(5, RewardDialog.this));
                            }

                        }

                        @Override
                        public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                        }
                    });

            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                Toaster.show(1, 3, RewardDialog.this.getContext(), "Rewarded Failed To Load");
                // With no ad kept, the next show without a countdown requests another.
                RewardDialog.this.rewardedAd = null;
            }
        });
    }

    /**
     * The ad request is sent as soon as the dialog is built, before any view exists.
     */
    public RewardDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.prefs = new SharedPrefs(activity);
        this.loadRewardedAd();
    }

    /**
     * Copies at most the first 18 sources, e.g. 25 give 18 cells. Null or empty input hides the
     * grid and shows the lock icon. A non-empty list needs gridView, so onCreate must have run.
     */
    public final void updateItems(List<PhotoSource> items) {
        ScaleImageView lockicon = (ScaleImageView) this.findViewById(R.id.lockicon);
        this.items.clear();
        if (items != null && items.size() > 0) {
            int count = Math.min(items.size(), 18);

            for (int i = 0; i < count; ++i) {
                this.items.add(items.get(i));
            }
        }

        if (this.items.size() > 0) {
            ViewUtils.setVisibility(this.gridView, View.VISIBLE);
            ViewUtils.setVisibility(lockicon, View.GONE);
            if (this.adapter == null) {
                this.adapter = new ItemImageAdapter();
            }

            this.gridView.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
        } else {
            // The grid is reset only while it is still visible.
            if (this.gridView != null && this.gridView.getVisibility() != View.GONE) {
                this.gridView.setAdapter(null);
                ViewUtils.setVisibility(this.gridView, View.GONE);
            }

            ViewUtils.setVisibility(lockicon, View.VISIBLE);
        }

    }

    @Override
    public final void show() {
        this.backgroundColor = "#00000000";
        super.show();
        // items is a final initialized list, so the grid always gets the fade-in layout animation,
        // delayed 0.2 per column and per row.
        if (this.items != null) {
            GridLayoutAnimationController controller = new GridLayoutAnimationController(AnimationUtils.loadAnimation(this.getContext(), R.anim.alpha0to100), 0.2F, 0.2F);
            this.gridView.setLayoutAnimation(controller);
        }

        // Each show undoes the state left after an ad: the close button is hidden and the ad
        // button is visible again.
        ViewUtils.setVisibility(this, R.id.dialog_close, View.GONE);
        this.positiveButton.setVisibility(View.VISIBLE);
        if (this.prefs.prefs.getLong("CountdownRewand", -1L) != -1L) {
            this.positiveButton.setEnabled(false);
            long s_time = this.prefs.prefs.getLong("CountdownRewand", -1L);
            // Time left is the stored end minus the calendar time; e.g. an end 90 000 ms later
            // runs a 90 s timer that ticks each second.
            if (s_time - this.calendar.getTimeInMillis() > 0L) {
                if (this.countDownTimer == null) {
                    (this.countDownTimer = new CountDownTimer(s_time - this.calendar.getTimeInMillis(), 1000L) {
                        @Override
                        public final void onFinish() {
                            RewardDialog.this.positiveButton.setEnabled(true);
                            // Writing -1 clears the stored countdown, so later shows skip the
                            // timer.
                            RewardDialog.this.prefs.writeCountdown(-1L);
                            if (RewardDialog.this.rewardedAd != null) {
                                RewardDialog.this.positiveButton.setText("Show Video Ad");
                            } else {
                                RewardDialog.this.positiveButton.setText(RewardDialog.this.getContext().getString(R.string.Loading));
                                RewardDialog.this.loadRewardedAd();
                            }

                            // Clearing the field lets a later show start a new timer.
                            RewardDialog.this.countDownTimer = null;
                        }

                        @Override
                        @SuppressLint({"DefaultLocale"})
                        public final void onTick(long millisUntilFinished) {
                            // Shows minutes within the hour and seconds as mm:ss. For example, 3
                            // 700 000 ms gives 61 minus 60 = 01 minutes and 3700 − 3660 = 40
                            // seconds, so "01:40".
                            RewardDialog.this.positiveButton.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }
                    }).start();
                }
            } else {
                // An end time already reached is cleared from the preferences.
                this.prefs.writeCountdown(-1L);
            }
        } else if (this.rewardedAd != null) {
            this.positiveButton.setText("Show Video Ad");
            this.positiveButton.setEnabled(true);
        } else {
            this.positiveButton.setText(getContext().getString(R.string.Loading));
            this.loadRewardedAd();
        }

        ((TextView) this.findViewById(R.id.tvwMess)).setText(R.string.ViewAdToUnlock);
    }

    @Override
    public final void cancel() {
        RewardDialog.RewardListener listener = this.listener;
        if (listener != null) {
            listener.onCancelled();
        }

        super.cancel();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_setup_rewand);
        DialogUtils.setupWindow(this);
        this.setCanceledOnTouchOutside(true);
        this.calendar = Calendar.getInstance();
        this.calendar.setTime(new Date());
        this.positiveButton = (FitButton) this.findViewById(R.id.dialog_positive);
        // If an ad has already loaded, the label is left for show to set.
        if (this.rewardedAd == null) {
            this.positiveButton.setText(getContext().getString(R.string.Loading));
        }

        this.positiveButton.setOnClickListener(new MenuClickListener(8, this));
        FitButton bill = (FitButton) this.findViewById(R.id.dialog_bill);
        if (bill != null) {
            bill.setOnClickListener(new OptionClickListener(8, this));
        }

        this.gridView = (GridView) this.findViewById(R.id.lvItem);
        this.adapter = new ItemImageAdapter();
        if (this.items != null) {
            this.gridView.setAdapter(this.adapter);
            ViewUtils.setVisibility(this.gridView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(this.gridView, View.GONE);
        }

    }

    /**
     * Within this class only onAdClosed and onCancelled are called.
     */
    public interface RewardListener {
        void onRewardEarned();

        void onAdShown();

        void onAdFailed();

        void onAdClosed();

        void onCancelled();
    }

    public final class ItemImageAdapter extends BaseAdapter {
        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final int getCount() {
            return RewardDialog.this.items.size();
        }

        /**
         * Returns null for every position, so getView takes item data from items by index.
         */
        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            ItemImageAdapter.ViewHolder holder;
            if (view == null) {
                view = RewardDialog.this.getLayoutInflater().inflate(R.layout.item_dialog_rewand, viewGroup, false);
                holder = new ItemImageAdapter.ViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.img);
                view.setTag(holder);
            } else {
                holder = (ItemImageAdapter.ViewHolder) view.getTag();
            }

            // The colour string is parsed for each bound cell.
            holder.image.setBackgroundColor(Color.parseColor(RewardDialog.this.backgroundColor));
            PhotoSource info = (PhotoSource) RewardDialog.this.items.get(i);
            // Glide is bound to the application context, so loads follow the app's lifecycle
            // rather than the dialog's. A grey placeholder shows until the thumbnail arrives.
            Glide.with(RewardDialog.this.activity.getApplicationContext()).load(info.getThumbUrl()).placeholder(R.color.grey).into(holder.image);
            return view;
        }

        /**
         * Cached in the row's tag, so recycled rows skip findViewById.
         */
        public final class ViewHolder {
            public ImageView image;
        }
    }
}
