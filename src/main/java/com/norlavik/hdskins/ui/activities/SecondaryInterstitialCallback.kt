/*
 * Manages MainActivity's interstitialAd2 slot around one full-screen show. The slot is emptied
 * when the ad appears. On dismissal it is emptied again and loadInterstitial is called, the same
 * loader the primary callback uses.
 */
package com.norlavik.hdskins.ui.activities

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SecondaryInterstitialCallback(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.interstitialAd2 = null
        activity.loadInterstitial()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failed show leaves interstitialAd2 set and requests no new ad.
        super.onAdFailedToShowFullScreenContent(adError)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        activity.interstitialAd2 = null
    }
}
