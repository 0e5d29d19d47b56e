package com.norlavik.hdskins.ui.views.ads

import android.content.Context
import android.util.AttributeSet

/**
 * [TemplateView] for a Google native ad with video: the same card with a taller media area, in
 * which the SDK's MediaView plays the video.
 */
class TemplateViewAdmobVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TemplateView(context, attrs, VIDEO_HEIGHT_DP) {

    companion object {
        private const val VIDEO_HEIGHT_DP = 200
    }
}
