/*
 * Shows a RecyclerView strip of TopSkinsCard previews, loaded with Glide and passed through the
 * CutOffLogo transformation. Each card sends taps to the listener set through
 * setOnContainerClickListener, as the skin id and the preview name. New lists arrive through
 * updateData, which diffs by skin id and hash code before swapping the list in. The animate helper
 * loops a stroke-colour pulse on a card, flipping the adapter-wide reverse flag after each 300 ms
 * step.
 */
package com.norlavik.hdskins.ui.adapters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.databinding.TopItemBinding
import com.norlavik.hdskins.utils.CutOffLogo
import com.norlavik.worldofskins.data.models.TopSkinsCard
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject

class TopSkinsAdapter @Inject constructor(
    private val glide: RequestManager
) : RecyclerView.Adapter<TopSkinsAdapter.TopSkinsHolder>() {
    /**
     * Null until setOnContainerClickListener is called; taps before that are ignored.
     */
    private var onContainerClickListener: ((Long, String) -> Unit)? = null
    private var skinsItems: List<TopSkinsCard> = mutableListOf()
    /**
     * Shared by every card passed to animate: true targets transparent, false targets green, and
     * each finished step flips it.
     */
    private var reverse = true

    inner class TopSkinsHolder(private val binding: TopItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(topSkinsCard: TopSkinsCard) {
            binding.apply {
                // The URL is serverUrl's result for the fixed base plus the card's preview name;
                // unlike SkinsAdapter, Glide's default caching applies here.
                glide.load(serverUrl("https://preview-host.example/Preview/") + topSkinsCard.preview)
                    .transform(CutOffLogo())
                    .into(topSkinImageItems)
                    .let {
                        // Set on every bind so a recycled holder reports the card it now shows; a
                        // null preview is sent as an empty string and the id is converted with
                        // toLong.
                        binding.topSkinImageItems.setOnClickListener {
                            onContainerClickListener?.invoke(
                                topSkinsCard.skinId.toLong(),
                                topSkinsCard.preview ?: ""
                            )
                        }
                    }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSkinsHolder {
        val binding = TopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopSkinsHolder(binding)
    }

    override fun onBindViewHolder(holder: TopSkinsHolder, position: Int) {
        holder.bind(skinsItems[position])
    }

    override fun getItemCount(): Int {
        return skinsItems.size
    }

    /**
     * Same flow as SkinsAdapter: compute the diff against the old list, store a copy of the new
     * one, then dispatch the changes.
     */
    fun updateData(data: List<TopSkinsCard>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize() = skinsItems.size
            override fun getNewListSize() = data.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                skinsItems[oldItemPosition].skinId == data[newItemPosition].skinId

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                skinsItems[oldItemPosition].hashCode() == data[newItemPosition].hashCode()
        }
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        skinsItems = data.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    // Pulses the card's stroke between green and transparent, restarting itself when done.
    private fun animate(cardView: MaterialCardView) {
        // With a single value, ofArgb animates from the card's current stroke colour to this one.
        // "strokeColor" resolves to the card's setStrokeColor setter.
        ObjectAnimator.ofArgb(cardView, "strokeColor", if (reverse) Color.TRANSPARENT else Color.GREEN).apply {
            // Each step lasts 300 ms, so one transparent-and-back-to-green cycle takes 600 ms.
            duration = 300
            addUpdateListener {
                // Invalidates the card on every frame so each intermediate stroke colour is
                // redrawn.
                cardView.invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                // Example: with reverse true the card fades to transparent; on end the flag
                // becomes false and the recursive call fades it back to green, and so on, with no
                // stop condition in this listener.
                override fun onAnimationEnd(animator: Animator) {
                    reverse = !reverse
                    animate(cardView)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }.start()
    }

    fun setOnContainerClickListener(listener: (Long, String) -> Unit) {
        onContainerClickListener = listener
    }
}
