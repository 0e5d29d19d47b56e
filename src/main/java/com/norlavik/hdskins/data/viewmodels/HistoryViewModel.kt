/*
 * Turns the HistorySkinsData rows in the injected box into the SkinsData rows of the history list
 * and publishes them through skins. Nothing is loaded until generateHistoryItems runs, and each
 * call queries the whole box again and replaces the list.
 */
package com.norlavik.hdskins.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavik.hdskins.data.db.HistorySkinsData
import com.norlavik.hdskins.data.db.HistorySkinsData_
import com.norlavik.hdskins.data.db.SkinsData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(private val dbHistoryData: Box<HistorySkinsData>) : ViewModel() {

    private val itemsProvider = MutableLiveData<List<SkinsData>>()

    val skins: LiveData<List<SkinsData>>
        get() = itemsProvider

    /**
     * Viewed skins, the last viewed first. SkinViewModel keeps one row per skin and refreshes its
     * date on every view.
     */
    fun generateHistoryItems() {
        val history = dbHistoryData.query()
            .orderDesc(HistorySkinsData_.date)
            .build().find()

        // This uses setValue, so the call must come from the main thread. An empty history still
        // publishes an empty list.
        itemsProvider.value = history.map { historySkin ->
            SkinsData().apply {
                skinId = historySkin.skinId
                author = historySkin.author
                preview = historySkin.preview
                date = historySkin.date
            }
        }
    }
}
