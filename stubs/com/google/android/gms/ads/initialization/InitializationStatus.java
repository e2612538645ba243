// Stands in for Google Mobile Ads' initialization status (play-services-ads); see MobileAds. The app reads
// nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
