// Stand-in for Yandex Mobile Ads (not available here): no ad is ever served.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
