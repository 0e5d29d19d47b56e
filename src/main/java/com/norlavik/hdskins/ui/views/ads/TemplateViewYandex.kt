package com.norlavik.hdskins.ui.views.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

/**
 * Card for a Yandex native ad: icon beside title and domain, media below, then the text and the
 * call-to-action button. [setNativeAd] binds these views to the ad, and the SDK fills them with
 * its assets. Built in code, so it needs no layout.
 */
class TemplateViewYandex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val MEDIA_HEIGHT_DP = 150
    }

    private val adView = NativeAdView(context)
    private val icon = ImageView(context)
    private val title = TextView(context)
    private val domain = TextView(context)
    private val media = MediaView(context)
    private val body = TextView(context)
    private val callToAction = Button(context)

    init {
        val column = adCard(icon, title, domain, media, MEDIA_HEIGHT_DP, body, callToAction)
        adView.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setNativeAd(nativeAd: NativeAd) {
        val binder = NativeAdViewBinder.Builder(adView)
            .setTitleView(title)
            .setDomainView(domain)
            .setIconView(icon)
            .setMediaView(media)
            .setBodyView(body)
            .setCallToActionView(callToAction)
            .build()
        try {
            nativeAd.bindNativeAd(binder)
        } catch (e: NativeAdException) {
            // An ad that cannot be bound to these views is not shown; the card stays empty.
            Log.e("TemplateViewYandex", "bind native ad", e)
        }
    }
}
