package com.norlavik.hdskins.data.viewmodels

import android.os.Looper
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.stubserver.StandInServer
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchViewModel.TYPING_DELAY))
        waitFor { vm.skins.value!!.size == SearchViewModel.LIMIT }
        assertEquals(all.size, vm.countSearch.value)
        assertEquals(MainRepository.StateLoadSearch.LOAD_OFF, vm.searchLoad.value)

        vm.loadNextPage()
        waitFor { vm.skins.value!!.size == all.size }
        assertEquals(all, vm.skins.value!!.map { it.skinId })
        assertTrue(vm.skins.value!!.all { it.author!!.contains("o", ignoreCase = true) })
        vm.loadNextPage()
        assertEquals(MainRepository.StateLoadSearch.LOAD_OFF, vm.searchLoad.value)
    }

    @Test
    fun reportIsStoredOnTheServerAndAnUnknownSkinIsRefused() {
        val vm = ReportViewModel(app.repository)

        vm.sendReport(7, "copied skin")
        waitFor { vm.reportSent.value == true }
        val reports = StandInServer::class.java.getDeclaredField("reports")
            .apply { isAccessible = true }.get(app.server) as List<StandInServer.Report>
        assertEquals(listOf("7 1 copied skin new"), reports.map { "${it.skinId} ${it.database} ${it.message} ${it.status}" })

        vm.sendReport(999_999, "gone")
        waitFor { vm.reportSent.value == false }
        assertEquals(1, reports.size)
    }
}
