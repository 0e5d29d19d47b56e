// Stand-in for Yandex Mobile Ads (not available here): no ad is ever served.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();
}
