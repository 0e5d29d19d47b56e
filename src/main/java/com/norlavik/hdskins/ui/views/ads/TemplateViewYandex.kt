package com.norlavik.hdskins.ui.views.ads

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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
        private const val ICON_SIZE_DP = 40
        private const val SPACING_DP = 8
    }

    private val adView = NativeAdView(context)
    private val icon = ImageView(context)
    private val title = TextView(context)
    private val domain = TextView(context)
    private val media = MediaView(context)
    private val body = TextView(context)
    private val callToAction = Button(context)

    init {
        val density = resources.displayMetrics.density
        val spacing = (SPACING_DP * density).toInt()
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        title.maxLines = 2
        domain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        body.maxLines = 3

        val titles = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(domain)
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val iconSize = (ICON_SIZE_DP * density).toInt()
            addView(icon, LinearLayout.LayoutParams(iconSize, iconSize).apply { marginEnd = spacing })
            addView(titles, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(spacing, spacing, spacing, spacing)
            addView(header, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(media, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (MEDIA_HEIGHT_DP * density).toInt())
                .apply { topMargin = spacing })
            addView(body, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply { topMargin = spacing })
            addView(callToAction, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply { topMargin = spacing })
        }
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
