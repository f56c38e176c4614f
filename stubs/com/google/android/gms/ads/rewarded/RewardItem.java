// Stand-in for Google Mobile Ads' RewardItem: the reward granted after a rewarded ad; no network.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
