// Stands in for Google Mobile Ads' reward listener (play-services-ads); see MobileAds. No rewarded ad loads,
// so it is never called: a rewarded ad never rewards.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
