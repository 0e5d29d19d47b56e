package com.norlavik.hdskins.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Stacked-cards pager: the current page slides out to the left while fading; the next
 * [offscreenPageLimit] - 1 pages wait behind it, each smaller, more transparent and shifted back
 * so that a bit of it shows to the right. Pages further away are left untouched.
 */
class SliderTransformer(private val offscreenPageLimit: Int) : ViewPager2.PageTransformer {

    companion object {
        private const val DEFAULT_TRANSLATION_X = 0f
        private const val DEFAULT_TRANSLATION_FACTOR = 1.2f
        private const val SCALE_FACTOR = 0.14f
        private const val DEFAULT_SCALE = 1f
        private const val ALPHA_FACTOR = 0.3f
        private const val DEFAULT_ALPHA = 1f
    }

    override fun transformPage(page: View, position: Float) {
        page.apply {
            // The page nearer to the front is drawn above the ones behind it.
            elevation = -abs(position)
            val scaleFactor = -SCALE_FACTOR * position + DEFAULT_SCALE
            val alphaFactor = -ALPHA_FACTOR * position + DEFAULT_ALPHA
            when {
                position <= 0f -> {
                    translationX = DEFAULT_TRANSLATION_X
                    scaleX = DEFAULT_SCALE
                    scaleY = DEFAULT_SCALE
                    alpha = DEFAULT_ALPHA + position
                }
                position <= offscreenPageLimit - 1 -> {
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Pulls the page back under the front one; a sixth of its width still shows.
                    translationX = -(width / DEFAULT_TRANSLATION_FACTOR) * position
                    alpha = alphaFactor
                }
                else -> {
                    translationX = DEFAULT_TRANSLATION_X
                    scaleX = DEFAULT_SCALE
                    scaleY = DEFAULT_SCALE
                    alpha = DEFAULT_ALPHA
                }
            }
        }
    }
}
