package com.norlavik.hdskins.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Fast scroller beside a RecyclerView: a handle that follows the list's scroll position and can be
 * dragged to jump through the list, with a bubble beside it that shows the text of the position
 * being passed. The handle and bubble come from the layout given to [setViewsToUse].
 */
class RecyclerViewFastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * What the screen supplies: the bubble text for a list position, and what to do when a drag
     * of the handle starts and ends.
     */
    interface BubbleTextGetter {
        fun getTextToShowInBubble(pos: Int): String
        fun whenActionStart()
        fun whenActionEnd()
    }

    companion object {
        private const val BUBBLE_ANIMATION_DURATION = 100L
        /**
         * Within this many px of the bottom the drag counts as the very end of the list.
         */
        private const val TRACK_SNAP_RANGE = 5
    }

    private var bubble: TextView? = null
    private var handle: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var mAction: BubbleTextGetter? = null
    private var viewHeight = 0
    private var currentAnimator: ObjectAnimator? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateBubbleAndHandlePosition()
        }
    }

    init {
        orientation = HORIZONTAL
        clipChildren = false
    }

    fun setMAction(action: BubbleTextGetter) {
        mAction = action
    }

    /**
     * Inflates [layout] into this view and takes the bubble ([bubbleResId], a TextView, hidden
     * until a drag) and the handle ([handleResId], an ImageView) from it, both tinted with [color].
     */
    fun setViewsToUse(@LayoutRes layout: Int, @IdRes bubbleResId: Int, @IdRes handleResId: Int, color: Int) {
        LayoutInflater.from(context).inflate(layout, this, true)
        val tint = ColorStateList.valueOf(color)
        bubble = findViewById<TextView>(bubbleResId).apply {
            visibility = INVISIBLE
            ViewCompat.setBackgroundTintList(this, tint)
        }
        handle = findViewById<ImageView>(handleResId).apply {
            ImageViewCompat.setImageTintList(this, tint)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView !== recyclerView) {
            this.recyclerView?.removeOnScrollListener(onScrollListener)
            this.recyclerView = recyclerView
            recyclerView.addOnScrollListener(onScrollListener)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        updateBubbleAndHandlePosition()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handle = handle ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch on the handle's column starts a drag.
                if (event.x < handle.x - ViewCompat.getPaddingStart(handle)) return false
                currentAnimator?.cancel()
                if (bubble?.visibility != VISIBLE) showBubble()
                handle.isSelected = true
                mAction?.whenActionStart()
                setBubbleAndHandlePosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setBubbleAndHandlePosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle.isSelected = false
                hideBubble()
                mAction?.whenActionEnd()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Moves the handle to where the list is scrolled; does nothing while the handle is dragged.
     */
    fun updateBubbleAndHandlePosition() {
        val handle = handle ?: return
        val recyclerView = recyclerView ?: return
        if (bubble == null || handle.isSelected) return
        val offset = recyclerView.computeVerticalScrollOffset()
        val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
        val proportion = if (range > 0) offset.toFloat() / range else 0f
        setBubbleAndHandlePosition(viewHeight * proportion)
    }

    /**
     * Scrolls the list to the position that [y] stands for and shows its text in the bubble.
     */
    private fun setRecyclerViewPosition(y: Float) {
        val recyclerView = recyclerView ?: return
        val handle = handle ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: return
        if (itemCount == 0 || viewHeight == 0) return
        val proportion = when {
            handle.y == 0f -> 0f
            handle.y + handle.height >= viewHeight - TRACK_SNAP_RANGE -> 1f
            else -> y / viewHeight
        }
        val targetPos = getValueInRange(0, itemCount - 1, (proportion * itemCount).toInt())
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(targetPos, 0)
        } else {
            recyclerView.scrollToPosition(targetPos)
        }
        bubble?.text = mAction?.getTextToShowInBubble(targetPos)
    }

    private fun getValueInRange(min: Int, max: Int, value: Int): Int = min(max(min, value), max)

    /**
     * The handle is centred on [y]; the bubble sits just above the handle's centre. Both stay
     * inside this view.
     */
    private fun setBubbleAndHandlePosition(y: Float) {
        val handle = handle ?: return
        val bubble = bubble ?: return
        val handleHeight = handle.height
        handle.y = getValueInRange(0, viewHeight - handleHeight, (y - handleHeight / 2).toInt()).toFloat()
        val bubbleHeight = bubble.height
        bubble.y = getValueInRange(
            0,
            viewHeight - bubbleHeight - handleHeight / 2,
            (y - bubbleHeight).toInt()
        ).toFloat()
    }

    private fun showBubble() {
        val bubble = bubble ?: return
        bubble.visibility = VISIBLE
        currentAnimator = ObjectAnimator.ofFloat(bubble, View.ALPHA, 0f, 1f).apply {
            duration = BUBBLE_ANIMATION_DURATION
            start()
        }
    }

    private fun hideBubble() {
        val bubble = bubble ?: return
        currentAnimator?.cancel()
        currentAnimator = ObjectAnimator.ofFloat(bubble, View.ALPHA, 1f, 0f).apply {
            duration = BUBBLE_ANIMATION_DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    bubble.visibility = INVISIBLE
                    currentAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    bubble.visibility = INVISIBLE
                    currentAnimator = null
                }
            })
            start()
        }
    }
}
