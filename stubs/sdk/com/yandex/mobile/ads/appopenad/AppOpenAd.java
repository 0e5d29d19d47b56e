// Stand-in for Yandex Mobile Ads (not available here): no ad is ever served.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

public interface AppOpenAd {
    void setAdEventListener(AppOpenAdEventListener listener);

    void show(Activity activity);
}
