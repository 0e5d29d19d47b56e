/*
 * Drives MainActivity's splash, banner and open-ad state from the Google app-open ad's full-screen
 * events. Showing the ad blocks the splash. Dismissal or a failed show dismisses the splash, sets
 * showOpenAd, shows the Google banner and clears the view model's open ad.
 */
package com.norlavik.hdskins.ui.activities

import com.norlavik.hdskins.data.extensions.checkPermission
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class GoogleAppOpenCallback(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.dismissSplash()
        activity.showOpenAd = true
        activity.showGoogleBanner()
        activity.viewModel.clearOpenAd()
        // Only a real dismissal reaches checkPermission; the failure path skips it.
        activity.checkPermission()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.dismissSplash()
        activity.showOpenAd = true
        activity.showGoogleBanner()
        activity.viewModel.clearOpenAd()
    }

    override fun onAdShowedFullScreenContent() {
        activity.blockSplash()
    }
}
