// Stands in for Google Mobile Ads' reward (play-services-ads); see com.google.android.gms.ads.MobileAds. The
// app reads nothing from it, and none is ever given.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
