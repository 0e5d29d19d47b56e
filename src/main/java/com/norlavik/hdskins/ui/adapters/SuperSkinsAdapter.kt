package com.norlavik.hdskins.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.extensions.invisibile
import com.norlavik.hdskins.data.managers.DateManager
import com.norlavik.hdskins.data.managers.FastScrollBlock
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.databinding.SkinsItemBinding
import io.objectbox.Box
import java.text.DateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * The paged main list of All Skins. It has one row per skin id on the server (maxSkins); rows are
 * read from 50-id chunks, loaded[position / 50], and a row whose chunk has not arrived yet is an
 * empty placeholder. Favourite state is read from the UserData box on every bind, as in
 * SkinsAdapter.
 */
class SuperSkinsAdapter @Inject constructor(
    private val glide: RequestManager,
    private val dbUserData: Box<UserData>,
    private val dateManager: DateManager,
    private val fastScrollBlock: FastScrollBlock
) : RecyclerView.Adapter<SuperSkinsAdapter.SkinsHolder>() {
    private var onContainerClickListener: ((Long, Int, String, String) -> Unit)? = null
    private var onFavoritesClickListener: ((Long, Int, String, String) -> Unit)? = null
    private var isDate: Boolean = false
    private var loadedSkins: HashMap<Int, List<SkinsData>> = HashMap()
    private val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())

    /**
     * Total number of skin ids, so the list and the fast scroller span the whole catalogue before
     * its chunks are loaded.
     */
    var maxSkins: Int = 0

    inner class SkinsHolder(private val binding: SkinsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(skinsData: SkinsData?) {
            binding.apply {
                newR.invisibile()
                if (skinsData == null) {
                    // Placeholder until the chunk arrives; the chunk's update rebinds the row.
                    glide.clear(skinPreview)
                    skinName.text = ""
                    skinsItemsDateText.text = ""
                    favoriteButton.setImageResource(R.drawable.ic_favorite_outline_18dp)
                    favoriteButton.setOnClickListener(null)
                    cardView.setOnClickListener(null)
                    return
                }
                val data = dbUserData.query(UserData_.skinId.equal(skinsData.skinId)).build()
                    .use { it.findUnique() }
                favoriteButton.setImageResource(
                    if (data != null && data.isFavorite) R.drawable.ic_favorite_black_18dp
                    else R.drawable.ic_favorite_outline_18dp
                )
                skinsItemsDateText.text = skinsData.date?.let {
                    if (isDate) dateManager.humanizeDiff(Date(), it) else df.format(it)
                } ?: ""
                skinName.text = skinsData.author
                // While the fast scroller is dragged, rows fly past: only previews already in
                // Glide's caches are shown, nothing is fetched.
                glide.load(serverUrl("https://preview-host.example/Preview/") + skinsData.preview)
                    .onlyRetrieveFromCache(fastScrollBlock.isLocked())
                    .into(skinPreview)
                favoriteButton.setOnClickListener {
                    onFavoritesClickListener?.invoke(
                        skinsData.skinId,
                        bindingAdapterPosition,
                        skinsData.author ?: "Unknown",
                        skinsData.preview ?: "null"
                    )
                }
                cardView.setOnClickListener {
                    onContainerClickListener?.invoke(
                        skinsData.skinId,
                        bindingAdapterPosition,
                        skinsData.author ?: "Unknown",
                        skinsData.preview ?: ""
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinsHolder {
        val binding = SkinsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkinsHolder(binding)
    }

    override fun onBindViewHolder(holder: SkinsHolder, position: Int) {
        holder.bind(loadedSkins[position / CHUNK]?.getOrNull(position % CHUNK))
    }

    override fun getItemCount(): Int = maxSkins

    /**
     * A chunk arrived. The view model fills one map and reposts it with the page number, so only
     * that page's rows change; a new map (after a refresh) replaces every row.
     */
    fun updateData(page: Int, loaded: HashMap<Int, List<SkinsData>>, dateShort: Boolean) {
        isDate = dateShort
        if (loaded !== loadedSkins) {
            loadedSkins = loaded
            notifyDataSetChanged()
        } else {
            val start = page * CHUNK
            if (start < maxSkins) notifyItemRangeChanged(start, minOf(CHUNK, maxSkins - start))
        }
    }

    fun setOnContainerClickListener(listener: (Long, Int, String, String) -> Unit) {
        onContainerClickListener = listener
    }

    fun setOnFavoritesClickListener(listener: (Long, Int, String, String) -> Unit) {
        onFavoritesClickListener = listener
    }

    companion object {
        /** Skins per chunk, as AllSkinsViewModel loads them. */
        private const val CHUNK = 50
    }
}
