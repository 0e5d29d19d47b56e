package com.norlavik.hdskins

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.mikepenz.materialdrawer.model.interfaces.Nameable
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.norlavik.hdskins.stubserver.StandInServer
import com.norlavik.hdskins.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app as its launcher starts it (MyApp, then MainActivity), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AppTest {
    private val server = StandInServer()

    @Before
    fun startServer() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        System.setProperty("hdskins.server", server.start())
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty("hdskins.server")
        // A process starts MyApp once, Robolectric once a test: WorkManager is let go between tests.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun until(check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out")
    }

    @Test
    fun appStartsAndAllSkinsListsTheServersSkinsBox() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_skin_list)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // The server seeds 120 skins and keeps the banned one out of its id list.
        assertEquals(119, list.adapter!!.itemCount)
    }

    @Test
    fun eachDrawerItemOpensItsScreenBox() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val slider = activity.findViewById<MaterialDrawerSliderView>(R.id.slider)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        val screens = mapOf(
            R.string.favorites_skins to R.id.FavoritesNavFragment, R.string.top100 to R.id.Top100NavFragment,
            R.string.history to R.id.HistoryNavFragment, R.string.myskins to R.id.MyUploadedNavFragment,
            R.string.all_skins to R.id.AllSkinsNavFragment)
        for ((name, screen) in screens) {
            val item = slider.itemAdapter.adapterItems.first { (it as? Nameable)?.name?.textString == activity.getString(name) }
            slider.setSelection(item.identifier, true)
            until { nav.currentDestination?.id == screen }
        }
    }
}
