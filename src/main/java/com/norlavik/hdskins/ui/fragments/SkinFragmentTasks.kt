package com.norlavik.hdskins.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import com.norlavik.hdskins.data.extensions.invisibile
import com.norlavik.hdskins.data.extensions.toPx
import com.norlavik.worldofskins.data.models.EmojiSkins
import kotlinx.coroutines.delay

/**
 * Work SkinFragment starts from its observers and click listeners. The fragment's view may be gone
 * by the time a step runs, so each step checks fragment.view first.
 */

/**
 * Shows the emoji reactions of the skin, with the colours of a set and an unset reaction.
 */
fun emojiListTask(
    fragment: SkinFragment,
    data: List<EmojiSkins>,
    colorActive: ColorStateList,
    colorInActive: ColorStateList,
    colorTextInActive: ColorStateList
) {
    if (fragment.view == null) return
    fragment.emojiAdapter.setItems(data, colorActive, colorInActive, colorTextInActive)
}

/**
 * The user moved the reaction to another emoji: a burst of the new one.
 */
suspend fun emojiMovedTask(fragment: SkinFragment, emojiSkin: EmojiSkins) {
    emojiBurst(fragment, emojiSkin)
}

/**
 * The user set a reaction for the first time: a burst of the chosen emoji.
 */
suspend fun emojiAddedTask(fragment: SkinFragment, emojiSkin: EmojiSkins) {
    emojiBurst(fragment, emojiSkin)
}

/**
 * Draws the emoji once and releases it 26 times, 100 ms apart, on the firework overlay, as the
 * new-skin hearts of the All Skins screen. Each piece gets its own drawable.
 */
private suspend fun emojiBurst(fragment: SkinFragment, emojiSkin: EmojiSkins) {
    val resources = fragment.context?.resources ?: return
    val size = 32.toPx()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = size * 0.8f
        textAlign = Paint.Align.CENTER
    }
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).drawText(emojiSkin.emoji, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
    repeat(26) {
        delay(100L)
        if (fragment.view == null) return
        fragment.binding.notifySetEmoji.addHeart(BitmapDrawable(resources, bitmap))
    }
}

/**
 * Ends the zoom of SkinFragment's render: the shrunk render is hidden and reset to full size, and
 * the full-screen view takes its place under the tag "full_zoom" that SkinFragment checks. Closing
 * that view calls SkinFragment.onInvisibleEnd, which shows the render again.
 */
fun zoomAnimatorListener(fragment: SkinFragment): Animator.AnimatorListener =
    object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (fragment.view == null) return
            fragment.binding.skinRender.invisibile()
            fragment.binding.skinRender.scaleX = 1f
            fragment.binding.skinRender.scaleY = 1f
            val skin = fragment.checkBitmap() ?: return
            if (fragment.childFragmentManager.findFragmentByTag("full_zoom") == null) {
                fragment.childFragmentManager.beginTransaction()
                    .add(FullSkinFragment.newInstance(skin, false, true), "full_zoom")
                    .commitAllowingStateLoss()
            }
        }
    }
