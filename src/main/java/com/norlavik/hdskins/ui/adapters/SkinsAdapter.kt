/*
 * Shows a RecyclerView list of SkinsData rows, each with a date, an author name, a preview image
 * loaded through Glide, and a favourite icon whose state is read from the UserData box at bind
 * time. Callers push new lists through updateData or updateDataExtra. Each one sets the date and
 * "new" display flags, diffs the old list against the new one, then swaps the new list in, so
 * those flags apply to every row rebound afterwards. Taps on the card or the favourite button go
 * to the listeners registered through the two setters, along with the row's current adapter
 * position.
 */
package com.norlavik.hdskins.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.extensions.invisibile
import com.norlavik.hdskins.data.extensions.visibile
import com.norlavik.hdskins.data.managers.DateManager
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.databinding.SkinsItemBinding
import io.objectbox.Box
import io.objectbox.query.Query
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SkinsAdapter @Inject constructor(
    private val glide: RequestManager,
    private val dbUserData: Box<UserData>,
    private val dateManager: DateManager
) : RecyclerView.Adapter<SkinsAdapter.SkinsHolder>() {
    /**
     * Both callbacks receive the skin id, the adapter position, the author and the preview name;
     * they stay null until a setter is called, and taps before that do nothing.
     */
    private var onContainerClickListener: ((Long, Int, String, String) -> Unit)? = null
    private var onFavoritesClickListener: ((Long, Int, String, String) -> Unit)? = null
    /**
     * isDate chooses relative text over a formatted date and isNew shows the newR marker; both
     * apply to the whole adapter and change only in the two update methods.
     */
    private var isDate: Boolean = false
    private var isNew: Boolean = false
    private var skinsItems: List<SkinsData> = listOf()
    /**
     * Medium-style date formatter for the device's default locale, created once per adapter and
     * reused for every row.
     */
    private val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())

    inner class SkinsHolder(private val binding: SkinsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(skinsData: SkinsData) {
            binding.apply {
                // Looks up this skin's UserData row by skinId on every bind; findUnique returns
                // null when no row matches, and the query is closed below once the icon is chosen.
                val query: Query<UserData> =
                    dbUserData.query(UserData_.skinId.equal(skinsData.skinId)).build()
                val data = query.findUnique()
                // A missing row and a row not marked favourite both show the outline icon; only
                // isFavorite true shows the filled one.
                if (data != null) {
                    if (data.isFavorite) {
                        favoriteButton.setImageResource(R.drawable.ic_favorite_black_18dp)
                    } else {
                        favoriteButton.setImageResource(R.drawable.ic_favorite_outline_18dp)
                    }
                } else {
                    favoriteButton.setImageResource(R.drawable.ic_favorite_outline_18dp)
                }
                query.close()
                // With isDate true the skin's date must be non-null because of the !!;
                // humanizeDiff gets the current time first and the skin's date second.
                if (isDate) {
                    skinsItemsDateText.text =
                        dateManager.humanizeDiff(Date(), skinsData.date!!)
                } else {
                    skinsItemsDateText.text =
                        df.format(skinsData.date)
                }
                isNew.let {
                    if (it) newR.visibile() else newR.invisibile()
                }
                skinName.text = skinsData.author
                // The URL is serverUrl's result for the fixed base plus the preview file name;
                // disk and memory caching are both turned off, so every bind loads the image
                // again.
                glide.load(serverUrl("https://preview-host.example/Preview/") + skinsData.preview)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(skinPreview)
                    .let {
                        // Listeners are set again on every bind so a recycled holder reports the
                        // skin it now shows; bindingAdapterPosition is read at tap time, so it
                        // reflects moves dispatched after binding.
                        favoriteButton.setOnClickListener {
                            // A missing author becomes "Unknown" in both callbacks; a missing
                            // preview reaches this one as the text "null" but reaches the card
                            // callback as an empty string.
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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinsHolder {
        val binding = SkinsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkinsHolder(binding)
    }

    override fun onBindViewHolder(holder: SkinsHolder, position: Int) {
        holder.bind(skinsItems[position])
    }

    override fun getItemCount(): Int {
        return skinsItems.size
    }

    /**
     * Same diff as updateData, but it always switches relative dates off and the new marker on.
     */
    fun updateDataExtra(data: List<SkinsData>) {
        isDate = false
        isNew = true
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize() = skinsItems.size

            override fun getNewListSize() = data.size

            // Rows are matched by skin id.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                skinsItems[oldItemPosition].skinId == data[newItemPosition].skinId

            // Rows with the same id count as unchanged when their hash codes match; a different
            // hash makes DiffUtil rebind that row.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                skinsItems[oldItemPosition].hashCode() == data[newItemPosition].hashCode()
        }
        // The diff is computed while skinsItems still holds the old list, then the list is
        // replaced before dispatching, so RecyclerView's counts match the new data when the
        // updates arrive.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        skinsItems = data.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    fun updateData(data: List<SkinsData>, dateShort: Boolean, isNew: Boolean) {
        // The flags are set before dispatching, so rows rebound by this update use them; rows
        // DiffUtil leaves alone keep their earlier text until they are rebound.
        isDate = dateShort
        this.isNew = isNew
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

    fun setOnContainerClickListener(listener: (Long, Int, String, String) -> Unit) {
        onContainerClickListener = listener
    }

    fun setOnFavoritesClickListener(listener: (Long, Int, String, String) -> Unit) {
        onFavoritesClickListener = listener
    }
}
