/*
 * Checks AllSkinsViewModel against the server JoinedApp starts. The first test covers paging
 * through the id list in chunks of fifty. The second covers the GetTopSkins worker that the view
 * model's constructor enqueues, which writes the ranking into the TopSkins box. The first test
 * reads the same id list the app pages through and compares each chunk with a slice of it. The
 * second compares the box with a ranking fetched directly from the API. Both tests initialise
 * WorkManager before building the view model, because the constructor uses it.
 */
package com.norlavik.hdskins.data.viewmodels

import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.norlavik.hdskins.data.db.TopSkins_
import com.norlavik.hdskins.data.di.DBModule
import com.norlavik.hdskins.data.jobs.GetTopSkins_AssistedFactory_Impl
import com.norlavik.hdskins.data.jobs.GetTopSkins_Factory
import com.norlavik.hdskins.data.network.serverUrl
import java.net.URL
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AllSkinsViewModelTest {
    private val app = JoinedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun skinsComeInChunksOfFiftyInTheIdListOrder() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app.context)
        // The first line of the list holds the ids separated by single spaces.
        val ids = URL(serverUrl("https://assets.example/cacheskins/hdskins.txt")).readText()
            .lineSequence().first().split(" ").map { it.toLong() }
        // Between 101 and 149 ids gives exactly three chunks with the third partly filled; for
        // example, 120 ids give chunks of 50, 50 and 20.
        assertTrue(ids.size in 101..149)
        val vm = AllSkinsViewModel(app.prefs, app.repository, WorkManager.getInstance(app.context))

        // The first load posts chunk 0 and sets the total count.
        vm.delayedInitOnce()
        waitFor { vm.skins.value?.first == 0 }
        // The count matches the number of ids in the list.
        assertEquals(ids.size, app.repository.getCountSkinsLiveData().value)

        // Asks for chunk 2 directly, so chunk 1 is never fetched.
        vm.loadNextSkins(0, 2)
        // The chunks share one map, posted again with the page that arrived.
        waitFor { vm.skins.value?.first == 2 }
        val chunks = vm.skins.value!!.second
        assertEquals(ids.take(50), chunks[0]!!.map { it.skinId })
        // ids.drop(100) is what remains after two chunks of fifty, which is the tail chunk 2 must
        // hold.
        assertEquals(ids.drop(100), chunks[2]!!.map { it.skinId })
        assertFalse(chunks.containsKey(1))
    }

    @Test
    fun topSkinsWorkerStoresWhatTheServerRanksBox() {
        // The test is skipped, not failed, on hosts whose os.arch is neither amd64 nor x86_64.
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        val store = DBModule.provideObjectBoxInstance(app.context)
        try {
            val top = DBModule.provideTopSkinsDbInstance(store)
            // The worker factory as the app's component wires it.
            val getTopSkins = GetTopSkins_Factory.create(
                Provider { WorkManager.getInstance(app.context) }, Provider { top }, Provider { app.api })
            val workers = mapOf<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(
                "com.norlavik.hdskins.data.jobs.GetTopSkins" to Provider { GetTopSkins_AssistedFactory_Impl.create(getTopSkins).get() })
            WorkManagerTestInitHelper.initializeTestWorkManager(app.context, Configuration.Builder()
                .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers))
                .setExecutor(SynchronousExecutor()).build())
            // The same API call with arguments 16 and 1 gives the ids the stored rows are compared
            // with.
            val ranked = runBlocking { app.api.getTopSkinsByDay("get_top_skins_by_day", "Hdskins", 16, 1) }.map { it.skinId.toLong() }
            // More than one id is needed, otherwise the order comparison would prove nothing.
            assertTrue(ranked.size > 1)

            // Creating the view model enqueues the worker for yesterday's top.
            AllSkinsViewModel(app.prefs, app.repository, WorkManager.getInstance(app.context))

            // The rows with nowDate 1 must hold the ranked ids in the same order.
            waitFor { top.query(TopSkins_.nowDate.equal(1)).build().find().map { it.skinId } == ranked }
            // and nothing else: no row without a skin.
            assertEquals(ranked.size.toLong(), top.count())
        } finally {
            // The store is closed first because deleteAllFiles works only on a closed store.
            store.close()
            store.deleteAllFiles()
        }
    }
}
