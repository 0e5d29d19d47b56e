/*
 * Drives MainActivity's splash and banner from the Yandex app-open ad's events. Showing blocks the
 * splash, and dismissal dismisses it, sets showOpenAd and shows the Yandex banner. A failed show
 * sets showOpenAd and shows the banner without touching the splash.
 */
package com.norlavik.hdskins.ui.activities

import android.util.Log
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData

class YandexAppOpenListener(private val activity: MainActivity) : AppOpenAdEventListener {
    override fun onAdShown() {
        activity.blockSplash()
    }

    override fun onAdFailedToShow(adError: AdError) {
        activity.showOpenAd = true
        activity.showYandexBanner()
    }

    override fun onAdDismissed() {
        activity.dismissSplash()
        activity.showOpenAd = true
        activity.showYandexBanner()
        Log.e("check open", "close yandex openad")
    }

    /**
     * Clicks and impressions are ignored.
     */
    override fun onAdClicked() {

    }

    override fun onAdImpression(impressiondata: ImpressionData?) {

    }
}
