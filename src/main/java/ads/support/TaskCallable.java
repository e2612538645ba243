/*
 * Runs one of several background jobs chosen by an integer kind, each returning a signal or result
 * object built from the payload given at construction. Kind 0 processes a URI, 1 measures time
 * since a stored settings snapshot, 2 gathers consent strings from shared preferences gated by
 * remote flags, 3 delegates to a deferred signal, 4 and 5 return empty JSON signals, and any other
 * kind fetches package info with a bounded wait. The payload's type must match the kind, since
 * each case casts it without checking.
 */
package ads.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import client.RemoteConfig;
import internal.ConsentSignal;
import internal.ConsentSignalSource;
import internal.DeferredSignal;
import internal.ElapsedTimeSignal;
import internal.FetchedInfo;
import internal.Flags;
import internal.InfoFetcher;
import internal.JsonSignal;
import internal.PackageSignalSource;
import services.AlignLeftListener;

import org.json.JSONObject;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object payload;

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                BackgroundHandler handler = HideBackgroundCheckListener.handler;
                HideBackgroundCheckListener checkListener = AlignLeftListener.INSTANCE.hideBackgroundCheckListener;
                return HideBackgroundCheckListener.processUri((Uri) this.payload);
            case 1:
                AlignLeftListener app = AlignLeftListener.INSTANCE;
                // Calling getClass throws a NullPointerException if the clock is null; the current
                // time below is read from System.currentTimeMillis, not from the clock.
                app.clock.getClass();
                // Elapsed milliseconds since the snapshot was taken; for example, a current time
                // of 10,000 and a timestamp of 4,000 give 6,000.
                return new ElapsedTimeSignal(Long.valueOf(System.currentTimeMillis() - app.store.getSettings().getSnapshot().timestamp));
            case 2:
                ConsentSignalSource childHelper = (ConsentSignalSource) this.payload;
                childHelper.getClass();
                HideBackgroundCheckListener checkListener2 = AlignLeftListener.INSTANCE.hideBackgroundCheckListener;
                String str = "";
                // Each flag gates one read: when the flag is off the value stays the empty string,
                // and a missing preference also yields the empty string.
                String string = !((Boolean) RemoteConfig.INSTANCE.values.get(Flags.consentStringEnabled)).booleanValue() ? str : childHelper.context.getSharedPreferences("mobileads_consent", 0).getString("consent_string", str);
                String string2 = ((Boolean) RemoteConfig.INSTANCE.values.get(Flags.fcConsentEnabled)).booleanValue() ? childHelper.context.getSharedPreferences("mobileads_consent", 0).getString("fc_consent", str) : str;
                Context context = childHelper.context;
                Bundle bundle = null;
                // The bundle stays null unless the IAB flag is on; when on, it holds only keys
                // actually present, so an empty bundle means the flag was on but nothing was
                // stored.
                if (((Boolean) RemoteConfig.INSTANCE.values.get(Flags.iabConsentEnabled)).booleanValue()) {
                    SharedPreferences sP = PreferenceManager.getDefaultSharedPreferences(context);
                    bundle = new Bundle();
                    if (sP.contains("IABConsent_CMPPresent")) {
                        // Copied only when present, so an absent key is not turned into false.
                        bundle.putBoolean("IABConsent_CMPPresent", sP.getBoolean("IABConsent_CMPPresent", false));
                    }
                    String[] strArr = {"IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"};
                    for (String key : strArr) {
                        if (sP.contains(key)) {
                            bundle.putString(key, sP.getString(key, null));
                        }
                    }
                }
                return new ConsentSignal(string, string2, bundle);
            case 3:
                DeferredSignal signal = (DeferredSignal) this.payload;
                return signal.produce();
            case 4:
                return new JsonSignal(0, new JSONObject());
            case 5:
                return new JsonSignal(1, new JSONObject());
            default:
                Context context2 = ((PackageSignalSource) this.payload).context;
                // getPackageInfo can throw a NameNotFoundException, which call lets propagate
                // since it declares Exception.
                int i2 = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionCode;
                String packageName = context2.getPackageName();
                String valueOf = String.valueOf(i2);
                InfoFetcher fetcher = new InfoFetcher(context2, packageName, valueOf);
                FetchedInfo info = null;
                try {
                    // Waits at most five seconds for a result; a timeout yields null and an
                    // interrupt leaves info null, so both cases fall back to the default result.
                    info = (FetchedInfo) fetcher.results.poll(5000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException unused) {
                    // falls back to the default result below
                }
                return info == null ? InfoFetcher.defaultResult() : info;
        }
    }

    public TaskCallable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }
}
