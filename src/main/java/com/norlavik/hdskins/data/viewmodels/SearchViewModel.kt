package com.norlavik.hdskins.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.managers.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Follows the query MainActivity's search field puts into MainRepository.currentQuery, and loads
 * the matching skins page by page.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {

    companion object {
        const val LIMIT = 50
        /**
         * The query changes on every keystroke; the search starts once typing pauses.
         */
        const val TYPING_DELAY = 400L
    }

    private val itemsProvider = MutableLiveData<List<SkinsData>>()
    private val countProvider = MutableLiveData<Int>()

    private var query = ""
    private var count = 0
    private var searchJob: Job? = null
    private var pageJob: Job? = null

    val skins: LiveData<List<SkinsData>>
        get() = itemsProvider

    /**
     * How many skins match the query in all.
     */
    val countSearch: LiveData<Int>
        get() = countProvider

    val searchLoad: LiveData<MainRepository.StateLoadSearch>
        get() = mainRepository.currentLoad

    private val queryObserver = Observer<String> { search(it ?: "") }

    init {
        itemsProvider.value = emptyList()
        // The query may already have been typed when the search screen opens.
        search(mainRepository.currentQuery.value ?: "")
        mainRepository.currentQuery.observeForever(queryObserver)
    }

    /**
     * A new query drops the results of the last one; an empty query only clears the list.
     */
    fun search(newQuery: String) {
        val trimmed = newQuery.trim()
        if (trimmed == query) return
        query = trimmed
        searchJob?.cancel()
        pageJob?.cancel()
        count = 0
        itemsProvider.value = emptyList()
        countProvider.value = 0
        if (trimmed.isEmpty()) {
            mainRepository.searchLoadReset()
            return
        }

        mainRepository.searchLoadOn()
        searchJob = viewModelScope.launch {
            delay(TYPING_DELAY)
            try {
                count = mainRepository.getCountSearch("count_search", trimmed, "Hdskins").count
                countProvider.value = count
                if (count > 0) loadPage(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A cancelled load leaves the state to the search that replaced it.
            if (isActive) mainRepository.searchLoadOff()
        }
    }

    /**
     * Loads the next LIMIT skins, while fewer than the count are shown and no page is loading.
     */
    fun loadNextPage() {
        val loaded = itemsProvider.value?.size ?: 0
        if (query.isEmpty() || loaded >= count) return
        if (searchJob?.isActive == true || pageJob?.isActive == true) return

        mainRepository.searchLoadOn()
        pageJob = viewModelScope.launch {
            try {
                loadPage(loaded)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isActive) mainRepository.searchLoadOff()
        }
    }

    private suspend fun loadPage(offset: Int) {
        val page = mainRepository.querySearch("search", query, "Hdskins", LIMIT, offset)
        itemsProvider.value = (itemsProvider.value ?: emptyList()) + page
    }

    override fun onCleared() {
        mainRepository.currentQuery.removeObserver(queryObserver)
        super.onCleared()
    }
}
