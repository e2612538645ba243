package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.collage.DialogUtils;
import app.common.AdHelper;
import app.collage2.CollageFragment;

/**
 * Serves two callbacks through untyped fields. onNativeAdLoaded expects a HighlightAdapter and a
 * NativeAdView; onComplete expects a CollageFragment and a Uri array.
 */
public final class AdCallbackHandler implements NativeAd.OnNativeAdLoadedListener, AdHelper.Callback {
    public final Object target;
    public final Object extra;

    public AdCallbackHandler(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        HighlightAdapter adapter = (HighlightAdapter) this.target;
        NativeAdView nativeAdView = (NativeAdView) this.extra;
        // The previous ad is destroyed before it is replaced, so the adapter keeps only the
        // newest one.
        if(adapter.nativeAd != null) adapter.nativeAd.destroy();
        adapter.nativeAd = nativeAd;

        HighlightAdapter.populateNativeAdView(adapter.nativeAd, nativeAdView);
    }

    @Override
    public final void onComplete() {
        CollageFragment fragment = (CollageFragment) this.target;
        Uri[] pathContainer = (Uri[]) this.extra;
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
