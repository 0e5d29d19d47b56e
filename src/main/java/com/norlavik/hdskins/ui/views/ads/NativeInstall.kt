package com.norlavik.hdskins.ui.views.ads

import android.content.Context
import android.util.AttributeSet

/**
 * Compact [TemplateView] for the install dialog (card_skin_install): icon, headline, advertiser,
 * text and call to action, without the media area.
 */
class NativeInstall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TemplateView(context, attrs, 0)
