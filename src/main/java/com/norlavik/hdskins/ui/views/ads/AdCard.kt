/*
 * Styles the text views it is given (sp sizes, bold title, line limits) and stacks them into one
 * padded vertical card: a header row with a square icon and a column holding title and subtitle,
 * then the media at a fixed height when there is any, then the body and the call-to-action button,
 * each full width with a top gap. All sizes are dp constants turned into pixels with the screen
 * density. The caller keeps the views and registers them with its ad SDK; this function only
 * styles and arranges them.
 */
package com.norlavik.hdskins.ui.views.ads

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

private const val ICON_SIZE_DP = 40
private const val SPACING_DP = 8

/**
 * The layout both native-ad cards share: the icon beside the title and its second line, the media
 * (when there is one) below, then the text and the call-to-action button.
 */
internal fun adCard(
    icon: ImageView,
    title: TextView,
    subtitle: TextView,
    media: View?,
    mediaHeightDp: Int,
    body: TextView,
    callToAction: Button
): LinearLayout {
    val context = icon.context
    // Each dp value is multiplied by density and truncated; at density 2.75, spacing is 8 × 2.75 =
    // 22 px.
    val density = context.resources.displayMetrics.density
    val spacing = (SPACING_DP * density).toInt()
    // Passing the view's current typeface keeps its font family and only adds bold.
    title.setTypeface(title.typeface, Typeface.BOLD)
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    title.maxLines = 2
    subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    body.maxLines = 3

    val titles = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(title)
        addView(subtitle)
    }
    val header = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val iconSize = (ICON_SIZE_DP * density).toInt()
        addView(icon, LinearLayout.LayoutParams(iconSize, iconSize).apply { marginEnd = spacing })
        // Width 0 with weight 1 gives the titles all the width left after the icon and its margin,
        // so long titles wrap instead of squeezing the icon.
        addView(titles, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(spacing, spacing, spacing, spacing)
        addView(header, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A null media adds nothing, not even its gap; mediaHeightDp is used only here, e.g. 150
        // dp at density 2 is 300 px.
        media?.let {
            addView(it, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (mediaHeightDp * density).toInt())
                .apply { topMargin = spacing })
        }
        addView(body, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply { topMargin = spacing })
        addView(callToAction, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply { topMargin = spacing })
    }
}
