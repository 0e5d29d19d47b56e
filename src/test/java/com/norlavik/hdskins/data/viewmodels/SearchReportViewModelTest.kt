/*
 * Checks SearchViewModel's paging of a typed query and ReportViewModel's handling of a refused
 * report, both through the repository JoinedApp builds. The search test first asks the API for
 * every match, so the pages the view model gathers can be compared with the full list in order.
 */
package com.norlavik.hdskins.data.viewmodels

import android.os.Looper
import com.norlavik.hdskins.data.managers.MainRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchReportViewModelTest {
    private val app = JoinedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun typedQueryFindsMatchingSkinsPageByPage() {
        val all = runBlocking { app.api.querySearch("search", "o", "Hdskins", 1000, 0) }.map { it.skinId }
        assertTrue(all.size in 51..100)
        val vm = SearchViewModel(app.repository)

        // MainActivity's search field sets the query; the search starts once typing pauses.
        app.repository.setCurrentQuery(" o")
        // Advancing the main looper's clock by TYPING_DELAY is what lets the delayed search fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchViewModel.TYPING_DELAY))
        waitFor { vm.skins.value!!.size == SearchViewModel.LIMIT }
        assertEquals(all.size, vm.countSearch.value)
        // Once the first page is in, the load state has returned to LOAD_OFF.
        assertEquals(MainRepository.StateLoadSearch.LOAD_OFF, vm.searchLoad.value)

        vm.loadNextPage()
        waitFor { vm.skins.value!!.size == all.size }
        assertEquals(all, vm.skins.value!!.map { it.skinId })
        assertTrue(vm.skins.value!!.all { it.author!!.contains("o", ignoreCase = true) })
        // Another loadNextPage after every match is loaded leaves the state at LOAD_OFF.
        vm.loadNextPage()
        assertEquals(MainRepository.StateLoadSearch.LOAD_OFF, vm.searchLoad.value)
    }

    @Test
    fun reportTheServerRefusesIsNotTakenAsSent() {
        // A report sent and recorded goes through the skin screen (AppTest).
        val vm = ReportViewModel(app.repository)
        // The server refuses skin id 999_999, so reportSent becomes false instead of staying null.
        vm.sendReport(999_999, "gone")
        waitFor { vm.reportSent.value != null }
        assertEquals(false, vm.reportSent.value)
    }
}
