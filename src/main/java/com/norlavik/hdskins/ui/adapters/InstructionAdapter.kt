/*
 * Lists instruction images by URL and loads each one into its item's ImageView with Glide.
 * setItems keeps the caller's own list rather than a copy and redraws every row with
 * notifyDataSetChanged. Later changes the caller makes to that list show up when rows are next
 * bound.
 */
package com.norlavik.hdskins.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlavik.hdskins.databinding.InstructionItemBinding

class InstructionAdapter : RecyclerView.Adapter<InstructionAdapter.ViewHolder>() {

    private var skinsUrls: List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InstructionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(skinsUrls[position])
    }

    fun setItems(list: ArrayList<String>) {
        skinsUrls = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = skinsUrls.size

    inner class ViewHolder(private val binding: InstructionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(skinsUrls: String) {
            // Glide.with(view) ties the load to the host that contains this view.
            Glide.with(binding.instructionImageview).load(skinsUrls).into(binding.instructionImageview)
        }
    }
}
