package com.norlavik.hdskins.data.viewmodels

import androidx.appcompat.app.AppCompatDelegate
import com.norlavik.hdskins.data.di.DBModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Top100AndThemeTest {
    private val app = JoinedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun top100ListsTheServersTopInRankOrderBox() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        val store = DBModule.provideObjectBoxInstance(app.context)
        try {
            // Rank order is not id order.
            runBlocking { repeat(20) { app.repository.setSkinData("likes", "100", "Hdskins") } }
            val ranked = runBlocking { app.repository.getTopSkins("get_top", "Hdskins", 100) }.map { it.skinId }
            assertEquals(100L, ranked[0])

            val box = DBModule.provideTopDbInstance(store)
            val vm = Top100ViewModel(app.repository, box, app.prefs)
            waitFor { vm.skins.value?.size == 100 }
            assertEquals(ranked, vm.skins.value!!.map { it.skinId })
            // Within the hour the stored top is shown.
            assertEquals(ranked, Top100ViewModel(app.repository, box, app.prefs).skins.value!!.map { it.skinId })
        } finally {
            store.close()
            store.deleteAllFiles()
        }
    }

    @Test
    fun switchThemeFlipsTheStoredThemeAndNightMode() {
        val vm = BaseViewModel(app.prefs)
        // As BaseActivity applies it.
        vm.theme.observeForever { AppCompatDelegate.setDefaultNightMode(it) }
        val day = AppCompatDelegate.MODE_NIGHT_NO to AppCompatDelegate.MODE_NIGHT_NO
        val stored = { app.prefs.appTheme to AppCompatDelegate.getDefaultNightMode() }
        assertEquals(day, stored())
        vm.switchTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES to AppCompatDelegate.MODE_NIGHT_YES, stored())
        vm.switchTheme()
        assertEquals(day, stored())
    }
}
