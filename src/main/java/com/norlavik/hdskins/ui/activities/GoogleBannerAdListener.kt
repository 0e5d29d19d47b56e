/*
 * Makes MainActivity's banner view visible once an ad loads, and pauses it at once if openFragment
 * is set.
 */
package com.norlavik.hdskins.ui.activities

import android.view.View
import com.google.android.gms.ads.AdListener

class GoogleBannerAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdLoaded() {
        activity.adView?.visibility = View.VISIBLE

        if (activity.openFragment) {
            activity.adView?.pause()
        }
    }
}
