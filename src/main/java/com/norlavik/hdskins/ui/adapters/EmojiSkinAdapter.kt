/*
 * Shows emoji reactions in a RecyclerView, each as a card with its emoji and a shortened count.
 * setItems stores three colours, computes a DiffUtil diff between the current list and the new
 * one, then swaps the list in and dispatches the changes. The colours therefore arrive only in the
 * same call as the data. Each holder colours its card by the item's isSet flag and passes taps to
 * the listener given to setOnClickEmoji.
 */
package com.norlavik.hdskins.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavik.hdskins.data.extensions.shorting
import com.norlavik.hdskins.databinding.EmojiFragmentItemBinding
import com.norlavik.worldofskins.data.models.EmojiSkins

class EmojiSkinAdapter : RecyclerView.Adapter<EmojiSkinAdapter.ViewHolder>() {

    /**
     * Current items; only setItems replaces them, always with a copy of the caller's list.
     */
    private var skinsEmoji: List<EmojiSkins> = listOf()

    /**
     * All three colours start transparent until the first setItems call supplies real ones.
     */
    private var colorCardActive: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)

    private var colorCardInActive: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)

    private var colorCardTextInActive: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)

    /**
     * The new colours are stored before the diff, so rows rebound by this update already use them.
     */
    fun setItems(list: List<EmojiSkins>, colorActive: ColorStateList, colorInActive: ColorStateList, colorTextInActive: ColorStateList) {
        colorCardActive = colorActive
        colorCardInActive = colorInActive
        colorCardTextInActive = colorTextInActive
        // The callbacks read the skinsEmoji field, so the diff must be calculated before that
        // field is reassigned below.
        val diffUtil = object: DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return skinsEmoji.size
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            // Items count as the same only when the whole models are equal.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return skinsEmoji[oldItemPosition] == list[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return skinsEmoji[oldItemPosition] != list[newItemPosition]
            }

        }
        // calculateDiff runs synchronously on the calling thread and compares the old and new
        // lists in full.
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        // A copy, so later edits to the caller's list cannot change the adapter's data after the
        // diff.
        skinsEmoji = list.toMutableList()
        // Dispatching after the swap means getItemCount already reports the new size when
        // RecyclerView applies the updates.
        diffResult.dispatchUpdatesTo(this)
    }

    private var onClickEmoji: ((model: EmojiSkins, view: View) -> Unit)? = null

    fun setOnClickEmoji(listener: (model: EmojiSkins, view: View) -> Unit) { onClickEmoji = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EmojiFragmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds nothing while the list is empty.
        if (skinsEmoji.isNotEmpty()) holder.bind(skinsEmoji[position])
    }

    override fun getItemCount() = skinsEmoji.size

    inner class ViewHolder(private val binding: EmojiFragmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(skinsEmoji: EmojiSkins) {
            // A set item gets the active card colour with text in the inactive card colour. An
            // unset item gets the inactive card colour with the inactive text colour.
            if (skinsEmoji.isSet) {
                binding.emojiClick.setCardBackgroundColor(colorCardActive)
                binding.emojiRecycleText.setTextColor(colorCardInActive)
            } else {
                binding.emojiClick.setCardBackgroundColor(colorCardInActive)
                binding.emojiRecycleText.setTextColor(colorCardTextInActive)
            }
            // The count goes through the shorting extension before it is shown.
            binding.emojiRecycleText.text = "${skinsEmoji.count.shorting()}"
            binding.emojiRecycleIcon.text = skinsEmoji.emoji
            // The listener is read at click time, so one set after binding still works; with none
            // set, a tap does nothing.
            binding.emojiClick.setOnClickListener {
                onClickEmoji?.invoke(skinsEmoji, it)
            }
        }
    }
}
