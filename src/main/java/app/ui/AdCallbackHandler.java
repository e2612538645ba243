package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAdView;

import l6.gw;

import app.collage.DialogUtils;
import app.collage2.CollageFragment;

/**
 * Serves two callbacks through untyped fields. b expects a HighlightAdapter and a NativeAdView; a
 * expects a CollageFragment and a Uri array.
 */
public final class AdCallbackHandler implements r5.c_2.c_3, m2.h_2.b_2 {
    public final Object target;
    public final Object extra;

    public AdCallbackHandler(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void b(gw nativeAd) {
        HighlightAdapter adapter = (HighlightAdapter) this.target;
        NativeAdView nativeAdView = (NativeAdView) this.extra;
        // The previous ad gets a() before it is replaced, so the adapter keeps only the newest
        // one.
        if(adapter.nativeAd != null) adapter.nativeAd.a();
        adapter.nativeAd = nativeAd;

        HighlightAdapter.populateNativeAdView(adapter.nativeAd, nativeAdView);
    }

    @Override
    public final void a() {
        CollageFragment fragment = (CollageFragment) this.target;
        Uri[] pathContainer = (Uri[]) this.extra;
        int defaultValue = CollageFragment.DEFAULT_VALUE;
        DialogUtils.dismiss(fragment.progressDialog);
        // Only the first Uri is used, and an empty array throws.
        String selectedPath = pathContainer[0].getPath();

        Intent result = new Intent();
        result.putExtra("newpath", selectedPath);
        // -1 is Activity.RESULT_OK.
        fragment.setResult(-1, result);
        fragment.finish();
    }
}
