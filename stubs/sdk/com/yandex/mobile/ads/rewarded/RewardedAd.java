// Stand-in for Yandex Mobile Ads (not available here): no ad is ever served.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public interface RewardedAd {
    void setAdEventListener(RewardedAdEventListener listener);

    void show(Activity activity);
}
