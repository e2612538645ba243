// Stands in for Google Mobile Ads' banner view (play-services-ads); see MobileAds and com.ads.AdsBanner,
// which never holds one, since no banner loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
