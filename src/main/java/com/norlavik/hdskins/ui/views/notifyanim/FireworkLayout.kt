/*
 * Floats hearts up over whatever lies beneath. Each call to addHeart adds one ImageView, places it
 * with translations, and runs a short scale-up followed by a three-second rise along a random
 * cubic Bézier curve while fading out. The heart's view is removed once its animation set ends.
 * Start and end points come from the layout's current width and height, so hearts should only be
 * added once the layout has been measured.
 */
package com.norlavik.hdskins.ui.views.notifyanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/**
 * Overlay on which hearts float up. Each [addHeart] starts one heart at the bottom centre; it pops
 * up to its size, then rises along a random curve to the top, fading out, and is removed. Hearts
 * added one after another make a fountain. The layout takes no touches.
 */
class FireworkLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val POP_DURATION = 200L
        private const val FLOAT_DURATION = 3000L
    }

    /**
     * Not clickable or focusable, so touches and focus pass to the views below the overlay.
     */
    init {
        isClickable = false
        isFocusable = false
    }

    fun addHeart(drawable: Drawable) {
        val heart = ImageView(context)
        heart.setImageDrawable(drawable)
        // A drawable with no intrinsic size reports -1, so it falls back to 24 dp, and the height
        // falls back to the width, giving a square.
        val heartWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: (24 * resources.displayMetrics.density).toInt()
        val heartHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: heartWidth
        addView(heart, LayoutParams(heartWidth, heartHeight))

        // Bottom centre; with an unmeasured layout (width and height 0), this point and the end
        // both lie above the top-left corner.
        val start = PointF((width - heartWidth) / 2f, (height - heartHeight).toFloat())
        // A random x that keeps the heart inside the width (0 to 1008 for width 1080 and a 72 px
        // heart), and a y just above the top edge, so the heart leaves fully.
        val end = PointF(Random.nextFloat() * (width - heartWidth), -heartHeight.toFloat())
        // One control point in the lower half and one in the upper half bend the path randomly
        // while it keeps heading up.
        val control1 = PointF(Random.nextFloat() * width, Random.nextFloat() * height / 2f + height / 2f)
        val control2 = PointF(Random.nextFloat() * width, Random.nextFloat() * height / 2f)
        // Set now because the rise does not move the heart during the 200 ms pop; otherwise it
        // would pop at the top-left.
        heart.translationX = start.x
        heart.translationY = start.y

        val pop = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f)
            )
            duration = POP_DURATION
            interpolator = LinearInterpolator()
        }
        // t runs 0 to 1 with easing; alpha 1 − t makes the heart fully transparent at the top.
        val rise = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = FLOAT_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val t = it.animatedValue as Float
                val point = bezier(t, start, control1, control2, end)
                heart.translationX = point.x
                heart.translationY = point.y
                heart.alpha = 1f - t
            }
        }
        // Removing the heart at the end, which also comes after a cancel, keeps finished hearts
        // from piling up in the layout.
        AnimatorSet().apply {
            playSequentially(pop, rise)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(heart)
                }
            })
            start()
        }
    }

    /**
     * Point at [t] (0..1) on the cubic Bézier curve from [p0] to [p3] with controls [p1], [p2].
     */
    private fun bezier(t: Float, p0: PointF, p1: PointF, p2: PointF, p3: PointF): PointF {
        // The four weights always sum to 1; t = 0 gives p0, t = 1 gives p3, and t = 0.5 weighs the
        // points 0.125, 0.375, 0.375, 0.125.
        val u = 1f - t
        val a = u * u * u
        val b = 3f * u * u * t
        val c = 3f * u * t * t
        val d = t * t * t
        return PointF(
            a * p0.x + b * p1.x + c * p2.x + d * p3.x,
            a * p0.y + b * p1.y + c * p2.y + d * p3.y
        )
    }
}
