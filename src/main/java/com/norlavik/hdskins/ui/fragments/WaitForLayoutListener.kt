package com.norlavik.hdskins.ui.fragments

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Added to the All Skins list when a new skin arrives. It waits for the next layout pass, so the
 * visible positions are current, then either merges the new skins into the top rows (the list is
 * at the top) or announces the newest one with the banner (unless a banner is already showing).
 */
class WaitForLayoutListener(
    private val recyclerView: RecyclerView,
    private val fragment: FragmentAllSkins
) : ViewTreeObserver.OnGlobalLayoutListener {

    init {
        // A new skin changes nothing on screen by itself, so a layout pass is asked for.
        recyclerView.requestLayout()
    }

    override fun onGlobalLayout() {
        // One-shot: every new skin adds its own listener.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.view == null) return
        if (fragment.checkIfNeedNotifyNewSkins()) {
            fragment.setupNewSkins()
        } else if (!fragment.mShowNotifySkin) {
            fragment.notifyNewSkin(fragment.mainViewModel.newSkins)
        }
    }
}
