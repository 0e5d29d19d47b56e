package com.norlavik.hdskins.data.viewmodels

import android.graphics.Bitmap
import android.graphics.Color
import com.norlavik.hdskins.data.db.MySkinsUploadedData
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.di.DBModule
import io.objectbox.BoxStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MySkinsViewModelTest {
    private val app = JoinedApp()
    private lateinit var store: BoxStore

    private fun skinViewModel(): SkinViewModel {
        store = DBModule.provideObjectBoxInstance(app.context)
        return SkinViewModel(app.repository, DBModule.provideUserDataDbInstance(store),
            DBModule.provideHistoryDataDbInstance(store), app.prefs)
    }

    /** Opens the skin on its screen, as SkinFragment gets it. */
    private fun SkinViewModel.open(id: Long) = skinInfo.also { getDataSkins(id); waitFor { it.value?.id == id } }.value!!

    private fun serverSkin(id: Long) = runBlocking { app.repository.getSkinData("get_new", "$id", "Hdskins") }

    @After
    fun tearDown() {
        app.close()
        if (::store.isInitialized) store.close().also { store.deleteAllFiles() }
    }

    @Test
    fun uploadedSkinIsListedEditedAndDeletedBox() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        val skinVm = skinViewModel()
        val upload = UploadSkinViewModel(app.prefs, app.repository)
        upload.uploadSkin(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { setPixel(9, 9, Color.RED) }, "My knight", "Mine")
        waitFor { upload.uploaded.value != null }
        assertEquals(true, upload.uploaded.value)
        val id = runBlocking { app.repository.querySearch("search", "My knight", "Hdskins", 1, 0) }[0].skinId

        // SkinFragment records a skin whose hash this device keeps as its own upload.
        val info = skinVm.open(id)
        assertTrue(app.prefs.getUploadSkin(info.hash!!))
        val uploads = DBModule.provideMySkinsUploadedDataDbInstance(store)
        uploads.put(MySkinsUploadedData().apply {
            author = info.author; hash = info.hash; skinId = info.id!!; preview = info.preview
            date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(info.date!!)
        })
        uploads.put(MySkinsUploadedData().apply { skinId = 1; hash = "someone else's"; date = Date() })
        val mine = UploadedSkinsViewModel(app.prefs, uploads)
        mine.generateUploadItems()
        assertEquals(listOf(id to "My knight"), mine.skins.value!!.map { it.skinId to it.author })

        val edit = UpdateInfoViewModel(app.repository)
        edit.updateInfo(id, "Renamed", "New words")
        waitFor { edit.updated.value != null }
        assertEquals(true, edit.updated.value)
        assertEquals("Renamed" to "New words", serverSkin(id).let { it.author to it.comment })
        edit.deleteSkin(id)
        waitFor { edit.deleted.value != null }
        assertEquals(true, edit.deleted.value)
        assertEquals(1L, serverSkin(id).allow)
    }

    @Test
    fun favouritesListNewestFirstAndDropUnmarkedOnesBox() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        val skinVm = skinViewModel()
        val users = DBModule.provideUserDataDbInstance(store)
        // The heart on SkinFragment: toggles the skin's one row, dated now, and likes it on the server once.
        fun heart(id: Long) {
            val info = skinVm.open(id)
            val user = users.query(UserData_.skinId.equal(id)).build().findUnique() ?: UserData()
            user.favoriteDateAdd = Date(); user.skinId = id; user.skinName = info.author; user.previewSkin = info.preview
            user.isFavorite = !user.isFavorite
            if (user.isFavorite && !user.isLikeServer) { user.isLikeServer = true; skinVm.increaseLike(id) }
            users.put(user)
            Thread.sleep(5)
        }
        val likes = serverSkin(4).likes
        listOf(4L, 9L, 6L, 9L).forEach(::heart)
        waitFor { serverSkin(4).likes == likes + 1 }

        val vm = FavoritesViewModel(users)
        vm.generateFavoritesItems()
        assertEquals(listOf(6L to serverSkin(6).author, 4L to serverSkin(4).author),
            vm.skins.value!!.map { it.skinId to it.author })
    }
}
