package com.norlavik.hdskins.ui.fragments

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of the All Skins list. It does the job BaseFragmentContainer's inline grid does: after
 * every layout pass the fast scroller handle follows the list, and the scroller shows only when
 * the list does not fit on one screen.
 */
class SkinsLayoutManager(
    spanCount: Int,
    private val fragment: FragmentAllSkins,
    context: Context
) : GridLayoutManager(context, spanCount) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        val fastScroller = fragment.fragmentBinding.fastScrollerMulti
        val positionFirst = findFirstVisibleItemPosition()
        fastScroller.updateBubbleAndHandlePosition()
        if (positionFirst == 0) {
            // Visibility changes only while the top row is shown; scrolled lists keep it as is.
            val visibleItemCount = findLastVisibleItemPosition() - positionFirst + 1
            fastScroller.isVisible = itemCount > visibleItemCount
        } else if (positionFirst == RecyclerView.NO_POSITION) {
            fastScroller.isGone = true
        }
    }
}
