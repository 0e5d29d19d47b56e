// Stand-in for Google Mobile Ads (not available here): no ad is ever served.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
