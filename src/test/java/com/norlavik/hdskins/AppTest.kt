package com.norlavik.hdskins

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.mikepenz.materialdrawer.model.interfaces.Nameable
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel
import com.norlavik.hdskins.stubserver.StandInServer
import com.norlavik.hdskins.ui.activities.MainActivity
import com.norlavik.hdskins.ui.fragments.EditInfoFragment
import com.norlavik.hdskins.ui.fragments.SkinFragment
import kotlinx.coroutines.runBlocking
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

    @Test
    fun ownSkinIsDeletedFromItsEditDialogBox() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val upload = ViewModelProvider(activity)[UploadSkinViewModel::class.java]
        upload.uploadSkin(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { setPixel(9, 9, Color.RED) }, "My knight", "Mine")
        until { upload.uploaded.value == true }
        val repository = activity.mainRepository
        val id = runBlocking { repository.querySearch("search", "My knight", "Hdskins", 1, 0) }[0].skinId

        // Opened by its id, as from a notification; the preview records it among My skins.
        controller.newIntent(Intent().putExtra("skinOpen", id.toInt()))
        until { activity.supportFragmentManager.findFragmentByTag("skin_preview")?.view != null }
        val preview = activity.supportFragmentManager.findFragmentByTag("skin_preview") as SkinFragment
        until { activity.mySkinsUploadedDataLiveData.value?.size == 1 }
        val edit = preview.requireView().findViewById<View>(R.id.edit_skin_info)
        until { edit.visibility == View.VISIBLE && edit.performClick() && preview.childFragmentManager.findFragmentByTag("edit") != null }
        until { (preview.childFragmentManager.findFragmentByTag("edit") as EditInfoFragment).dialog?.isShowing == true }
        val dialog = (preview.childFragmentManager.findFragmentByTag("edit") as EditInfoFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        until { activity.supportFragmentManager.findFragmentByTag("skin_preview") == null }
        assertEquals(0, activity.mySkinsUploadedDataLiveData.value!!.size)
        assertEquals(0, runBlocking { repository.querySearch("search", "My knight", "Hdskins", 1, 0) }.size)
    }
}
