package com.norlavik.hdskins

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.Nameable
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.norlavik.hdskins.data.viewmodels.FavoritesViewModel
import com.norlavik.hdskins.data.viewmodels.SkinViewModel
import com.norlavik.hdskins.data.viewmodels.UpdateInfoViewModel
import com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel
import com.norlavik.hdskins.data.viewmodels.UploadedSkinsViewModel
import com.norlavik.hdskins.stubserver.StandInServer
import com.norlavik.hdskins.ui.activities.MainActivity
import com.norlavik.hdskins.ui.fragments.EditInfoFragment
import com.norlavik.hdskins.ui.fragments.ReportFragment
import com.norlavik.hdskins.ui.fragments.SkinFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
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
        // Likewise AppCompat's list of live activities, which a theme switch recreates: the last tests' ones are gone.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    private fun until(check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out")
    }

    /** As the launcher starts it, or as a new-skin notification does with the skin's id. */
    private fun launch(skinId: Int? = null): ActivityController<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        skinId?.let { intent.putExtra("skinOpen", it) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The skin screen MainActivity opened for the id, once its skin has loaded (its buttons wait for that). */
    private fun shownSkin(activity: MainActivity, id: Long): SkinFragment {
        val shown = { activity.supportFragmentManager.findFragmentByTag("skin_preview") as? SkinFragment }
        until {
            shown()?.takeIf { it.view != null && it.requireArguments().getLong("skin_id") == id }
                ?.let { ViewModelProvider(it)[SkinViewModel::class.java].mainBitmap.value } != null
        }
        return shown()!!
    }

    private fun SkinFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun serverSkin(activity: MainActivity, id: Long) =
        runBlocking { activity.mainRepository.getSkinData("get_new", "$id", "Hdskins") }

    private fun drawerItem(activity: MainActivity, name: Int) = activity.findViewById<MaterialDrawerSliderView>(R.id.slider)
        .itemAdapter.adapterItems.first { (it as? Nameable)?.name?.textString == activity.getString(name) }

    /** Uploads "My knight" as this device's own skin, as the upload dialog does; its id on the server. */
    private fun uploadMyKnight(activity: MainActivity): Long {
        val upload = UploadSkinViewModel(activity.preferencesRepository, activity.mainRepository)
        upload.uploadSkin(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { setPixel(9, 9, Color.RED) }, "My knight", "Mine")
        until { upload.uploaded.value != null }
        assertEquals(true, upload.uploaded.value)
        return runBlocking { activity.mainRepository.querySearch("search", "My knight", "Hdskins", 1, 0) }[0].skinId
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
            slider.setSelection(drawerItem(activity, name).identifier, true)
            until { nav.currentDestination?.id == screen }
        }
    }

    @Test
    fun heartOnTheSkinScreenTogglesTheFavouriteAndLikesTheSkinOnceBox() {
        val controller = launch(4)
        val activity = controller.get()
        var skin = shownSkin(activity, 4)
        val favourites = FavoritesViewModel(skin.dbUserData)
        fun listed() = favourites.apply { generateFavoritesItems() }.skins.value!!.map { it.skinId to it.author }
        val likes = listOf(4L, 6L).map { serverSkin(activity, it).likes }

        skin.tap(R.id.preview_set_like)
        skin.tap(R.id.preview_set_like)
        assertEquals(emptyList<Pair<Long, String?>>(), listed())
        skin.tap(R.id.preview_set_like)
        controller.newIntent(Intent().putExtra("skinOpen", 6))
        skin = shownSkin(activity, 6)
        skin.tap(R.id.preview_set_like)

        // The last one marked first; the second mark of skin 4 sent no second like.
        assertEquals(listOf(6L to serverSkin(activity, 6).author, 4L to serverSkin(activity, 4).author), listed())
        until { serverSkin(activity, 6).likes == likes[1] + 1 }
        assertEquals(likes[0] + 1, serverSkin(activity, 4).likes)
    }

    @Test
    fun reportFromTheSkinScreenIsSentThenAnsweredAsAlreadyReportedBox() {
        val activity = launch(7).get()
        val skin = shownSkin(activity, 7)
        skin.tap(R.id.report_skin_button)
        val dialog = { (skin.childFragmentManager.findFragmentByTag("reports") as? ReportFragment)?.dialog as? AlertDialog }
        until { dialog()?.isShowing == true }
        fun View.field(): EditText? = this as? EditText
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).field() } }
        dialog()!!.window!!.decorView.field()!!.setText("copied skin")
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        until { skin.childFragmentManager.findFragmentByTag("reports") == null }
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.preferencesRepository.getAlreadyReport(7))
        skin.tap(R.id.report_skin_button)
        assertEquals(activity.getString(R.string.already_report), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(skin.childFragmentManager.findFragmentByTag("reports"))
    }

    @Test
    fun ownUploadIsRecordedByItsSkinScreenListedEditedAndDeletedFromItsEditDialogBox() {
        val controller = launch()
        val activity = controller.get()
        val id = uploadMyKnight(activity)

        // Its skin screen knows the hash as this device's upload: it offers editing and records the skin.
        controller.newIntent(Intent().putExtra("skinOpen", id.toInt()))
        val skin = shownSkin(activity, id)
        assertEquals(View.VISIBLE, skin.requireView().findViewById<View>(R.id.edit_skin_info).visibility)
        val mine = UploadedSkinsViewModel(activity.preferencesRepository, skin.dbMySkinsUploadedData)
        mine.generateUploadItems()
        assertEquals(listOf(id to "My knight"), mine.skins.value!!.map { it.skinId to it.author })

        val edit = UpdateInfoViewModel(activity.mainRepository)
        edit.updateInfo(id, "Renamed", "New words")
        until { edit.updated.value != null }
        assertEquals(true, edit.updated.value)
        assertEquals("Renamed" to "New words", serverSkin(activity, id).let { it.author to it.comment })

        // Delete, in the dialog of the skin screen's edit button: the skin leaves the server's list,
        // My skins and the screen.
        skin.tap(R.id.edit_skin_info)
        val dialog = { (skin.childFragmentManager.findFragmentByTag("edit") as? EditInfoFragment)?.dialog as? AlertDialog }
        until { dialog()?.isShowing == true }
        dialog()!!.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        until { activity.supportFragmentManager.findFragmentByTag("skin_preview") == null }
        assertEquals(0, activity.mySkinsUploadedDataLiveData.value!!.size)
        assertEquals(0, runBlocking { activity.mainRepository.querySearch("search", "Renamed", "Hdskins", 1, 0) }.size)
    }

    @Test
    fun favouritesHistoryAndMySkinsListTheirSkinAgainWhenRestoredInANewProcessBox() {
        var controller = launch()
        val id = uploadMyKnight(controller.get())
        // Seen (history), recorded as the own upload and liked (favourites), then closed.
        controller.newIntent(Intent().putExtra("skinOpen", id.toInt()))
        val skin = shownSkin(controller.get(), id)
        skin.tap(R.id.preview_set_like)
        skin.tap(R.id.close_preview_skin)
        until { controller.get().supportFragmentManager.findFragmentByTag("skin_preview") == null }

        for (name in listOf(R.string.favorites_skins, R.string.history, R.string.myskins)) {
            controller.get().findViewById<MaterialDrawerSliderView>(R.id.slider).setSelection(drawerItem(controller.get(), name).identifier, true)
            shadowOf(Looper.getMainLooper()).idle()
            // The process goes in the background and is gone; the system starts a new one with the saved state.
            val state = Bundle()
            controller.saveInstanceState(state).pause().stop().destroy()
            controller = Robolectric.buildActivity(MainActivity::class.java).setup(state)
            val screen = { (controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
            until { screen()?.view?.findViewById<RecyclerView>(R.id.rv_skin_list)?.adapter?.itemCount == 1 }
        }
    }

    @Test
    fun darkThemeSwitchInTheDrawerTurnsNightModeOnAndOffBox() {
        val activity = launch().get()
        val item = drawerItem(activity, R.string.switch_theme_text) as SwitchDrawerItem
        // The device's configuration follows the mode, as it does when the activity is recreated.
        fun flip(qualifier: String): Pair<Int, Int> {
            RuntimeEnvironment.setQualifiers(qualifier)
            item.onCheckedChangeListener!!.onCheckedChanged(item, SwitchCompat(activity), true)
            shadowOf(Looper.getMainLooper()).idle()
            return activity.preferencesRepository.appTheme to AppCompatDelegate.getDefaultNightMode()
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES to AppCompatDelegate.MODE_NIGHT_YES, flip("+night"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO to AppCompatDelegate.MODE_NIGHT_NO, flip("+notnight"))
    }
}
