package com.norlavik.hdskins.ui.views.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Card for a Google native ad: the ad's icon beside its headline and advertiser, its media (image)
 * below, then its text and its call-to-action button. The views are registered with the SDK's
 * NativeAdView, which records impressions and clicks on them; [setNativeAd] fills them with the
 * ad's assets and hides those the ad does not have. Built in code, so it needs no layout.
 */
open class TemplateView internal constructor(
    context: Context,
    attrs: AttributeSet?,
    mediaHeightDp: Int
) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, MEDIA_HEIGHT_DP)

    companion object {
        private const val MEDIA_HEIGHT_DP = 150
    }

    private val adView = NativeAdView(context)
    private val icon = ImageView(context)
    private val headline = TextView(context)
    private val advertiser = TextView(context)
    /**
     * None when the card is built without media (mediaHeightDp 0).
     */
    private val media: MediaView? = if (mediaHeightDp > 0) MediaView(context) else null
    private val body = TextView(context)
    private val callToAction = Button(context)

    init {
        val column = adCard(icon, headline, advertiser, media, mediaHeightDp, body, callToAction)
        adView.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        adView.setHeadlineView(headline)
        adView.setAdvertiserView(advertiser)
        adView.setIconView(icon)
        adView.setBodyView(body)
        adView.setCallToActionView(callToAction)
        media?.let { adView.setMediaView(it) }
    }

    fun setNativeAd(nativeAd: NativeAd) {
        headline.text = nativeAd.headline
        showText(advertiser, nativeAd.advertiser)
        showText(body, nativeAd.body)
        showText(callToAction, nativeAd.callToAction)
        val iconDrawable = nativeAd.icon?.drawable
        icon.setImageDrawable(iconDrawable)
        icon.visibility = if (iconDrawable == null) View.GONE else View.VISIBLE
        media?.setMediaContent(nativeAd.mediaContent)
        adView.setNativeAd(nativeAd)
    }

    private fun showText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
