/*
 * Checks that Top100ViewModel lists the server's top skins in the server's rank order. The test
 * puts skin 100 first through the repository and reads that ranking directly. It then compares it
 * with a new view model's list, and with the list a second view model has at once.
 */
package com.norlavik.hdskins.data.viewmodels

import com.norlavik.hdskins.data.di.DBModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Top100ViewModelTest {
    private val app = JoinedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun top100ListsTheServersTopInRankOrderBox() {
        // assumeTrue makes the test skipped, not failed, when the JVM reports any other CPU
        // architecture.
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
            // Both calls run even when an assertion fails. The store is closed before its files
            // are deleted, so a later run starts with no stored top.
            store.close()
            store.deleteAllFiles()
        }
    }

}
