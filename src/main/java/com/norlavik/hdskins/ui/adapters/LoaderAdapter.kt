/*
 * Keeps a loading flag that other code sets, clears and reads through setVisibleLoad,
 * clearVisibleLoad and isLoading, and it can inflate a progress-bar item. getItemCount returns
 * zero whatever the flag holds, so the flag alone never puts an item on screen.
 */
package com.norlavik.hdskins.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavik.hdskins.databinding.SkinItemProgressBarBinding

class LoaderAdapter :
    RecyclerView.Adapter<LoaderAdapter.ViewHolder>() {

    /**
     * Starts false; only the three methods below change or read it.
     */
    private var mLoading = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SkinItemProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The progress item has no data to bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    fun setVisibleLoad() {
        mLoading = true
    }

    fun clearVisibleLoad() {
        mLoading = false
    }

    fun isLoading(): Boolean { return mLoading }

    override fun getItemCount() = 0

    inner class ViewHolder(private val binding: SkinItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
}
