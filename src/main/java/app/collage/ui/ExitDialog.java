/*
 * Exit confirmation dialog that also holds an ad area. onCreate inflates the layout and wires the
 * OK button to OptionClickListener type 2. It then either hides the ad flipper when ads are
 * removed, or starts an async ad fetch with CallbackDispatcher type 2 and loads the banner.
 * bindAdContent fills the ad panel from an AdItem.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import app.collage.DialogUtils;
import app.config.AdItem;
import app.config.AdsLoader;

import views.ViewUtils;
import config.AppConfig;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class ExitDialog extends Dialog {
    /**
     * Zero has two roles here: it is View.VISIBLE in setVisibility and the type passed to
     * ActionClickListener2.
     */
    public static final int DEFAULT_VALUE = 0;
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    /**
     * Does nothing unless the panel, icon and title views all exist. The panel is made visible
     * before the item check, so a null item leaves it showing with its layout contents unchanged.
     */
    public final void bindAdContent(AdItem item) {
        LinearLayout adslayout = (LinearLayout) findViewById(com.atsdev.funnyphotocollage.R.id.adspanel1);
        if (adslayout == null) {
            return;
        }

        ImageView ads_img = (ImageView) findViewById(com.atsdev.funnyphotocollage.R.id.adsicon1);
        TextView ads_title = (TextView) findViewById(com.atsdev.funnyphotocollage.R.id.adstitle1);
        ImageView bgimgad1 = (ImageView) findViewById(com.atsdev.funnyphotocollage.R.id.bgimgad1);
        if (ads_title == null || ads_img == null) {
            return;
        }

        ViewUtils.setVisibility(adslayout, DEFAULT_VALUE);
        if (item != null) {
            // The same iconUrl feeds both the icon and the background image, each with its own
            // placeholder and a cross-fade at low priority. The application context ties the loads
            // to the app rather than to this dialog.
            Glide.with(this.activity.getApplicationContext()).load(item.iconUrl).priority(Priority.LOW).placeholder(com.atsdev.funnyphotocollage.R.drawable.ico_gift).transition(DrawableTransitionOptions.withCrossFade()).into(ads_img);
            if (bgimgad1 != null) {
                Glide.with(this.activity.getApplicationContext()).load(item.iconUrl).priority(Priority.LOW).placeholder(com.atsdev.funnyphotocollage.R.drawable.bgads).transition(DrawableTransitionOptions.withCrossFade()).into(bgimgad1);
            }
            ads_title.setText(item.name);
            FitButton bannerBtn = (FitButton) findViewById(com.atsdev.funnyphotocollage.R.id.bannerBtn);
            if (bannerBtn != null) {
                bannerBtn.setOnClickListener(new ActionClickListener2(DEFAULT_VALUE, this, item));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call here or in bindAdContent; otherwise
        // no views are found.
        setContentView(com.atsdev.funnyphotocollage.R.layout.dialog_exit);
        DialogUtils.setupWindow(this);
        FitButton exitButton = (FitButton) findViewById(com.atsdev.funnyphotocollage.R.id.btnOk);
        if (exitButton != null) {
            exitButton.setOnClickListener(new OptionClickListener(2, this));
        }

        if (AppConfig.adsRemoved) {
            ViewUtils.setVisibility((ViewFlipper) findViewById(R.id.vfAd), View.GONE);
        } else {
            AdsLoader.loadAdsAsync(this.activity, new CallbackDispatcher(2, this));
            AdsBanner bannerView = (AdsBanner) findViewById(com.atsdev.funnyphotocollage.R.id.bannerView);
            if (bannerView != null) {
                bannerView.setReadyListener(new BannerFlipListener(this));
                bannerView.loadAd();
            }
        }

        // A touch outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }
}
