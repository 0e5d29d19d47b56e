/*
 * Manages MainActivity's interstitialAd slot around one full-screen show. The slot is emptied as
 * soon as the ad appears. On dismissal it is emptied again and loadInterstitial fetches the next
 * ad.
 */
package com.norlavik.hdskins.ui.activities

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class PrimaryInterstitialCallback(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.interstitialAd = null
        activity.loadInterstitial()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failed show leaves interstitialAd set and starts no new load.
        super.onAdFailedToShowFullScreenContent(adError)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        activity.interstitialAd = null
    }
}
