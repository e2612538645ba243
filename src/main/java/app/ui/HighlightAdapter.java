package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c3.m_2;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.o_2;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import k5.a3_2;
import k5.g0_2;
import k5.n_2;
import k5.p_2;
import k5.r3_2;
import k5.z2_2;

import l6.iw;
import l6.mt;
import l6.q20;

import app.collage3.CollageFrame;
import app.config.AdItem;
import app.config.AdsList;
import app.config.AdsLoader;
import app.config.AppLauncher;
import views.ViewUtils;

/**
 * Rows for the highlight list. Items with count 9 are ad slots whose resId picks the row kind: -3
 * and -4 promote an app, -2 shows a native ad, and any other value is a drawable. All other items
 * are tool buttons.
 */
public final class HighlightAdapter extends BaseAdapter {

    public final Activity activity;
    public final List<CollageFrame> items;
    public r5.c_2 nativeAd;
    public String selectedPackage;

    public HighlightAdapter(Activity activity2, ArrayList<CollageFrame> highlightList) {
        this.activity = activity2;
        this.items = highlightList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    @SuppressLint("VisibleForTests")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is inflated fresh, so convertView is never reused, only replaced.
        View view2;
        CollageFrame hlItem = (CollageFrame) this.items.get(position);

        if (hlItem.count == 9) {
            if (hlItem.resId == -3) {
                // This default package is replaced by the cached "tatoo" ad's packageName when the
                // cached list has one.
                this.selectedPackage = "com.atsdev.tattooforphoto";
                AdsList cachedAds = AdsLoader.cachedAds;
                if (cachedAds != null) {
                    AdItem tattooAd = cachedAds.findByPackageId("tatoo");
                    if (tattooAd != null) {
                        selectedPackage = tattooAd.packageName;
                    }
                }
                // Once the promoted app is installed, the item is changed to -2 for good. This
                // bind and all later ones then show a native ad instead.
                if (AppLauncher.isAppInstalled(this.activity, this.selectedPackage)) {
                    hlItem.resId = -2;
                } else {
                    view2 = this.activity.getLayoutInflater().inflate(R.layout.item_hl_tattoofull, parent, false);
                    ((ImageView) view2.findViewById(R.id.ads_icon)).setImageResource(R.drawable.adtofullverison);
                    view2.setOnClickListener(new PressActionListener(0, this));
                    convertView = view2;
                }
            } else if (hlItem.resId == -4){
                // Works like the -3 case, but always uses this fixed package and
                // PressActionListener2.
                this.selectedPackage = "com.atsdev.textonphoto";
                if (AppLauncher.isAppInstalled(this.activity, "com.atsdev.textonphoto")) {
                    hlItem.resId = -2;
                } else {
                    view2 = this.activity.getLayoutInflater().inflate(R.layout.item_hl_tattoofull, parent, false);
                    ((ImageView) view2.findViewById(R.id.ads_icon)).setImageResource(R.drawable.adtofullverison);
                    view2.setOnClickListener(new PressActionListener2(0, this));
                    convertView = view2;
                }
            }

            // Also reached in the same call when a -3 or -4 item has just become -2.
            if (hlItem.resId == -2) {
                View nativeAdContainer = this.activity.getLayoutInflater().inflate(R.layout.item_hl_nativeads, parent, false);
                NativeAdView nativeAdView = (NativeAdView) nativeAdContainer;
                // Only a bind with no stored ad starts a load; later binds reuse the stored ad.
                // nativeAd stays null until a load succeeds, so each -2 row bound before then
                // starts its own load.
                if (this.nativeAd == null) {
                    Context context = activity;
                    String adUnitId = context.getString(R.string.admob_nav_bar);
                    n_2 mobileAdsSideloader = p_2.f.b;
                    mt mlOptions = new mt();
                    mobileAdsSideloader.getClass();
                    g0_2 adLoader = (g0_2) new k5.j(mobileAdsSideloader, context, adUnitId, mlOptions).d(context, false);

                    // On success the ad is stored in this adapter and bound to this row's view.
                    AdCallbackHandler adLoadedHandler = new AdCallbackHandler(this, nativeAdView);
                    try {
                        adLoader.Y1(new iw(adLoadedHandler));
                    } catch (RemoteException e) {
                    q20.h("Failed to add google native ad listener", e);
                }

                // On failure, AdLoadListener fills the same view with an in-house ad.
                AdLoadListener adListener = new AdLoadListener(this, nativeAdContainer);
                    try {
                        adLoader.N0(new r3_2(adListener));
                    } catch (RemoteException e) {
                        q20.h("Failed to set AdListener.", e);
                    }
                    d5.d_2 loader;
                    try {
                        loader = new d5.d_2(context, adLoader.b());
                    } catch (RemoteException e) {
                        q20.e("Failed to build AdLoader.", e);
                        a3_2 fallback = new a3_2();
                        loader = new d5.d_2(context, new z2_2(fallback));
                    }
                    d5.e_2 build = new d5.e_2(new d5.e_2.a());
                    loader.a(build);
                } else {
                    populateNativeAdView(nativeAd, nativeAdView);
                }
                convertView = nativeAdContainer;
            }
            // Ids -3 and -4 stay only when their promotion view was built above. Every other id is
            // used as a drawable resource.
            if(hlItem.resId != -2 && hlItem.resId != -3 && hlItem.resId != -4) {
                View spaView = this.activity.getLayoutInflater().inflate(R.layout.item_hl_spa, parent, false);
                ImageView imageView = (ImageView) spaView.findViewById(R.id.icon);
                imageView.setImageResource(hlItem.resId);
                convertView = spaView;
            }

        } else {
            View funView = this.activity.getLayoutInflater().inflate(R.layout.item_hl_fun, parent, false);

            ImageView iconView = (ImageView) funView.findViewById(R.id.icon);
            TextView text = (TextView) funView.findViewById(R.id.name);

            // Only the auto tool's icon gets the rotate animation.
            if (hlItem.resId == R.drawable.tool_auto) {
                iconView.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.rotate_votan));
            }
            iconView.setImageResource(hlItem.resId);
            text.setText(hlItem.title);

            // Disabled tools are tinted with -12303292 (Color.DKGRAY) in MULTIPLY mode.
            if (!hlItem.enabled) {
                iconView.setColorFilter(-12303292, PorterDuff.Mode.MULTIPLY);
            }
            convertView = funView;
        }

        return convertView;
    }

    /**
     * Registers each asset view of item_hl_nativeads with the NativeAdView, then fills in
     * whichever assets the ad provides.
     */
    public static void populateNativeAdView(r5.c_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((r5.b_2) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ads_title));
        adView.setCallToActionView(adView.findViewById(R.id.ads_button));
        adView.setIconView(adView.findViewById(R.id.ads_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_advertiser));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_store));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.e());
        // Clears the headline background once the text is set.
        adView.getHeadlineView().setBackgroundColor(0);

        if (adView.getCallToActionView() != null) {
            // With no call-to-action text the button is hidden (8 is GONE). Otherwise it is shown
            // (0 is VISIBLE) with that text.
            if (nativeAd.d() == null) {
                ViewUtils.setVisibility(adView.getCallToActionView(), 8);
            } else {
                ViewUtils.setVisibility(adView.getCallToActionView(), 0);
                ((Button) adView.getCallToActionView()).setText(nativeAd.d());
            }
        }

        if (adView.getIconView() != null) {
            // Falls back to a local icon when the ad has none.
            if (nativeAd.f() == null) {
                ((ImageView) adView.getIconView()).setImageResource(R.drawable.gifticon);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().b);
            }
        }

        if (adView.getStoreView() != null) {
            // g() takes precedence over j(). If both are null, the view keeps its layout text.
            if (nativeAd.g() == null) {
                if (nativeAd.j() != null){
                    ((TextView) adView.getStoreView()).setText(nativeAd.j());
                }
            } else {
                ((TextView) adView.getStoreView()).setText(nativeAd.g());
            }
        }

        // The rating is set only when the ad has one and the view exists.
        if (nativeAd.i() != null && adView.getStarRatingView() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
        }

        if (nativeAd.b() != null && adView.getAdvertiserView() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
        }
        // setNativeAd runs last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    // Fills the native ad slot with one of the app's own ads.
    public static final class AdLoadListener extends d5.c_2 {
        public final HighlightAdapter adapter;
        private final View adView;

        AdLoadListener(HighlightAdapter adapter, View adView) {
            this.adapter = adapter;
            this.adView = adView;
        }

        /**
         * Runs when the native load fails. It does nothing if the activity is finishing, if there
         * is no cached list, or if no uninstalled ad exists for the country.
         */
        @Override
        public final void b(d5.j error) {
            if (adapter.activity.isFinishing()) {
                return;
            }

            AdsList cachedAds = AdsLoader.cachedAds;
            if (cachedAds != null) {
                ArrayList unavailableInternalAds = cachedAds.getUninstalledAdsByCountry(adapter.activity);
                if (unavailableInternalAds != null && unavailableInternalAds.size() > 0) {
                    // Picks a uniformly random entry. With 3 entries, the index is 0, 1 or 2.
                    int truong2 = new Random().nextInt(unavailableInternalAds.size());
                    AdItem ad = (AdItem) unavailableInternalAds.get(truong2);

                    View internalAdView = adView;
                    ImageView iconView = (ImageView) internalAdView.findViewById(R.id.ads_icon);
                    TextView titleView = (TextView) internalAdView.findViewById(R.id.ads_title);
                    TextView viewStore = (TextView) internalAdView.findViewById(R.id.ad_store);
                    Button installBtn = (Button) internalAdView.findViewById(R.id.ads_button);
                    // The gift icon is set first, before the remote icon is requested for the same
                    // view.
                    iconView.setImageResource(R.drawable.ico_gift);

                    if (ad != null) {
                        ((o_2) ((o_2) ((o_2) com.bumptech.glide.c_2.d(adapter.activity.getApplicationContext())
                                .r(ad.iconUrl).s(R.drawable.loading_rectange)).g(m_2.a_4)).y()).I(iconView);
                        titleView.setText(ad.name);
                        viewStore.setText("BEST Choice");
                        installBtn.setOnClickListener(new AdInstallClickListener(this, ad));
                    } else {
                        titleView.setText("HD Photo Editor");
                        installBtn.setOnClickListener(new MenuClickListener(0, this));
                    }
                    titleView.setBackgroundColor(0);
                    viewStore.setBackgroundColor(0);
                    // The install label and cleared backgrounds apply on both branches.
                    installBtn.setText(R.string.Install);
                }
            }
        }
    }


}
