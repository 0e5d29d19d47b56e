package com.norlavik.hdskins.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.managers.DateManager
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class Top100ViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val dbTopData: Box<SkinsData>,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    companion object {
        const val LIMIT = 100
    }

    private val itemsProvider = MutableLiveData<List<SkinsData>>()

    val skins: LiveData<List<SkinsData>>
        get() = itemsProvider

    /**
     * Shows the stored top at once; an empty list keeps the screen's spinner until the server's
     * top arrives.
     */
    init {
        itemsProvider.value = dbTopData.all
        loadTopSkins()
    }

    /**
     * The stored top is fetched again once it is older than an hour (the drawer shows its age).
     * The box keeps the server's order: the rows are stored in rank order and read back by key.
     */
    private fun loadTopSkins() {
        if (dbTopData.count() > 0 && Date().time - preferencesRepository.getTimeOfUpdateTop() < DateManager.HOUR) return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val top = mainRepository.getTopSkins("get_top", "Hdskins", LIMIT)
                // Gson leaves every myId at 0, so put() adds new rows: the old top goes first.
                dbTopData.removeAll()
                dbTopData.put(top)
                preferencesRepository.setTimeOfUpdateTop(Date().time)
                itemsProvider.postValue(dbTopData.all)
            } catch (e: Exception) {
                e.printStackTrace()
                // Like the all-skins list, a failed load is tried again after 2.5 s.
                delay(2500)
                loadTopSkins()
            }
        }
    }
}
