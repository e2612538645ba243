/*
 * Builds the rows of a highlight list from CollageFrame items and inflates a new view on every
 * getView call. Items with count 9 are promotion or ad slots chosen by resId; the others are tool
 * tiles with an icon and a title. An ad slot starts a native ad load: AdCallbackHandler stores the
 * ad in nativeAd and fills the view with populateNativeAdView, and AdLoadListener fills the same
 * view with an in-house ad if loading fails. selectedPackage is written here and read by
 * PressActionListener and PressActionListener2 when a promotion tile is clicked.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.atsdev.funnyphotocollage.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.collage3.CollageFrame;
import app.config.AdItem;
import app.config.AdsList;
import app.config.AdsLoader;
import app.config.AppLauncher;
import views.ViewUtils;

public final class HighlightAdapter extends BaseAdapter {

    public final Activity activity;
    public final List<CollageFrame> items;
    /**
     * Shared by every ad slot: once it is set, later binds reuse it instead of loading again.
     * AdCallbackHandler destroys the previous ad when a new one arrives.
     */
    public NativeAd nativeAd;
    /**
     * Holds the package of the promotion tile bound last. Click listeners read it at click time,
     * so with both promotion kinds on screen it reflects whichever tile was bound most recently.
     */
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
        View view2;
        CollageFrame hlItem = (CollageFrame) this.items.get(position);

        // Count 9 marks a slot whose resId is a marker: -3 and -4 are promotions for other apps,
        // -2 is a native ad, and any other value is drawn as an image resource.
        if (hlItem.count == 9) {
            if (hlItem.resId == -3) {
                this.selectedPackage = "com.atsdev.tattooforphoto";
                // The fixed package name is the default. If the cached in-house ad list is loaded,
                // an entry with the matching id overrides it.
                AdsList cachedAds = AdsLoader.cachedAds;
                if (cachedAds != null) {
                    AdItem tattooAd = cachedAds.findByPackageId("tatoo");
                    if (tattooAd != null) {
                        selectedPackage = tattooAd.packageName;
                    }
                }
                // Once the promoted app is installed, the item object itself is switched to -2.
                // This bind and every later one then show a native ad instead.
                if (AppLauncher.isAppInstalled(this.activity, this.selectedPackage)) {
                    hlItem.resId = -2;
                } else {
                    view2 = this.activity.getLayoutInflater().inflate(R.layout.item_hl_tattoofull, parent, false);
                    ((ImageView) view2.findViewById(R.id.ads_icon)).setImageResource(R.drawable.adtofullverison);
                    // PressActionListener case 0 plays the press animation and opens the store
                    // page for selectedPackage.
                    view2.setOnClickListener(new PressActionListener(0, this));
                    convertView = view2;
                }
            } else if (hlItem.resId == -4){
                // Same flow as -3, but with a fixed package only; PressActionListener2 handles the
                // click.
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

            if (hlItem.resId == -2) {
                View nativeAdContainer = this.activity.getLayoutInflater().inflate(R.layout.item_hl_nativeads, parent, false);
                NativeAdView nativeAdView = (NativeAdView) nativeAdContainer;
                // Until an ad arrives, each bind of an ad slot starts a new load. The view
                // inflated here goes both to AdCallbackHandler, which fills it on success, and to
                // AdLoadListener, which fills it on failure.
                if (this.nativeAd == null) {
                    Context context = activity;
                    String adUnitId = context.getString(R.string.admob_nav_bar);
                    AdCallbackHandler adLoadedHandler = new AdCallbackHandler(this, nativeAdView);
                    AdLoadListener adListener = new AdLoadListener(this, nativeAdContainer);
                    AdLoader loader = new AdLoader.Builder(context, adUnitId).forNativeAd(adLoadedHandler)
                            .withAdListener(adListener).build();
                    loader.loadAd(new AdRequest.Builder().build());
                } else {
                    populateNativeAdView(nativeAd, nativeAdView);
                }
                convertView = nativeAdContainer;
            }
            // Catches count-9 items whose resId is none of the markers. -3 and -4 are excluded so
            // that the promotion view set above is kept.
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

            if (hlItem.resId == R.drawable.tool_auto) {
                iconView.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.rotate_votan));
            }
            iconView.setImageResource(hlItem.resId);
            text.setText(hlItem.title);

            // Disabled tools keep their title, but their icon is darkened with a multiplying color
            // filter.
            if (!hlItem.enabled) {
                iconView.setColorFilter(-12303292, PorterDuff.Mode.MULTIPLY);
            }
            convertView = funView;
        }

        return convertView;
    }

    /**
     * Registers each asset view of the ad layout with the NativeAdView before filling it, because
     * the getters used below return only registered views. The ad is attached last with
     * setNativeAd. The headline view is required: requireNonNull throws if the layout lacks it.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ads_title));
        adView.setCallToActionView(adView.findViewById(R.id.ads_button));
        adView.setIconView(adView.findViewById(R.id.ads_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        // Color value 0 is fully transparent in ARGB, which clears the layout's background behind
        // the headline.
        adView.getHeadlineView().setBackgroundColor(0);

        if (adView.getCallToActionView() != null) {
            // With no call-to-action text the button is hidden. Otherwise it is shown with that text.
            if (nativeAd.getCallToAction() == null) {
                ViewUtils.setVisibility(adView.getCallToActionView(), View.GONE);
            } else {
                ViewUtils.setVisibility(adView.getCallToActionView(), View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (adView.getIconView() != null) {
            // An ad without an icon shows the bundled gifticon drawable instead.
            if (nativeAd.getIcon() == null) {
                ((ImageView) adView.getIconView()).setImageResource(R.drawable.gifticon);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            }
        }

        if (adView.getStoreView() != null) {
            // The price takes precedence over the store. If both are null, the view keeps its layout
            // text.
            if (nativeAd.getPrice() == null) {
                if (nativeAd.getStore() != null){
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
            } else {
                ((TextView) adView.getStoreView()).setText(nativeAd.getPrice());
            }
        }

        // Rating and advertiser are set only when both the ad value and its view exist; otherwise
        // those views keep their layout content.
        if (nativeAd.getStarRating() != null && adView.getStarRatingView() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }

        if (nativeAd.getAdvertiser() != null && adView.getAdvertiserView() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.setNativeAd(nativeAd);
    }

    // Fills the native ad slot with one of the app's own ads.
    public static final class AdLoadListener extends AdListener {
        public final HighlightAdapter adapter;
        /**
         * The native ad layout inflated in getView. Its child views are looked up by id directly,
         * since no NativeAd is attached on this path.
         */
        private final View adView;

        AdLoadListener(HighlightAdapter adapter, View adView) {
            this.adapter = adapter;
            this.adView = adView;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            // Nothing is filled once the activity is finishing.
            if (adapter.activity.isFinishing()) {
                return;
            }

            AdsList cachedAds = AdsLoader.cachedAds;
            if (cachedAds != null) {
                // Candidates come from getUninstalledAdsByCountry on the cached list. With no
                // cached list, or a null or empty result, nothing changes and the slot keeps its
                // layout content.
                ArrayList unavailableInternalAds = cachedAds.getUninstalledAdsByCountry(adapter.activity);
                if (unavailableInternalAds != null && unavailableInternalAds.size() > 0) {
                    // nextInt(size) returns an index from 0 to size - 1; with 3 candidates it
                    // gives 0, 1 or 2 with equal chance.
                    int truong2 = new Random().nextInt(unavailableInternalAds.size());
                    AdItem ad = (AdItem) unavailableInternalAds.get(truong2);

                    View internalAdView = adView;
                    ImageView iconView = (ImageView) internalAdView.findViewById(R.id.ads_icon);
                    TextView titleView = (TextView) internalAdView.findViewById(R.id.ads_title);
                    TextView viewStore = (TextView) internalAdView.findViewById(R.id.ad_store);
                    Button installBtn = (Button) internalAdView.findViewById(R.id.ads_button);
                    // The gift icon is set first and stays if the entry is null. Otherwise Glide
                    // shows a placeholder and then the remote icon, skipping both disk and memory
                    // cache, so the icon is fetched again on each load.
                    iconView.setImageResource(R.drawable.ico_gift);

                    if (ad != null) {
                        Glide.with(adapter.activity.getApplicationContext())
                                .load(ad.iconUrl).placeholder(R.drawable.loading_rectange).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iconView);
                        titleView.setText(ad.name);
                        viewStore.setText("BEST Choice");
                        installBtn.setOnClickListener(new AdInstallClickListener(this, ad));
                    } else {
                        titleView.setText("HD Photo Editor");
                        installBtn.setOnClickListener(new MenuClickListener(0, this));
                    }
                    titleView.setBackgroundColor(0);
                    viewStore.setBackgroundColor(0);
                    installBtn.setText(R.string.Install);
                }
            }
        }
    }


}
