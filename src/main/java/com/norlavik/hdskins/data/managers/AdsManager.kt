/*
 * Hands out a default AdRequest with no extra options, built fresh on each call.
 */
package com.norlavik.hdskins.data.managers

import com.google.android.gms.ads.AdRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdsManager @Inject constructor(){
    fun getAds(): AdRequest {
        return AdRequest.Builder().build()
    }
}
