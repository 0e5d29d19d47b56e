package com.norlavik.hdskins.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import java.util.WeakHashMap

/**
 * View animations. Each view has at most one animation from here: a new one cancels the running
 * one first.
 */
object AnimHelper {
    private val running = WeakHashMap<View, Animator>()

    private fun startOn(view: View, animator: Animator) {
        running.remove(view)?.cancel()
        running[view] = animator
        animator.start()
    }

    /**
     * With [start] true the view pulses without end between its size and [scale] (each way taking
     * [duration] ms). With [start] false the pulse stops and the view goes to [scale] within
     * [duration] ms (e.g. false, 10L, 1.0f: back to normal size at once).
     */
    fun setScaleAnim(start: Boolean, view: View, duration: Long, scale: Float) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        )
        animator.duration = duration
        if (start) {
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
        }
        startOn(view, animator)
    }

    /**
     * The button shrinks away, takes [icon], and grows back past its size before settling.
     */
    fun AnimZoomingMaterialButton(button: MaterialButton, @DrawableRes icon: Int) {
        val shrink = ObjectAnimator.ofPropertyValuesHolder(
            button,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
        ).setDuration(150L)
        shrink.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                button.setIconResource(icon)
            }
        })
        val grow = ObjectAnimator.ofPropertyValuesHolder(
            button,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.3f, 1f)
        ).setDuration(350L)
        startOn(button, AnimatorSet().apply { playSequentially(shrink, grow) })
    }
}
