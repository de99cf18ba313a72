// Stand-in for Google Mobile Ads, which no registry here serves: the code only declares a field of it.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
