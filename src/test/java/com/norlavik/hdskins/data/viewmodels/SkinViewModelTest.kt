/*
 * Exercises SkinViewModel with an ObjectBox store opened per test and the server JoinedApp starts.
 * It covers emoji reactions, whose counts change locally before the server answers, and the view
 * history. viewModel() keeps the store in a field so that tearDown closes and deletes it even when
 * a test fails. serverCount reads one emoji count for skin 5 directly from the server, so each
 * local change can be checked against what the server recorded.
 */
package com.norlavik.hdskins.data.viewmodels

import android.graphics.Bitmap
import android.graphics.Color
import com.norlavik.hdskins.data.di.DBModule
import io.objectbox.BoxStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SkinViewModelTest {
    private val app = JoinedApp()
    private var store: BoxStore? = null

    private fun viewModel(): SkinViewModel {
        val boxStore = DBModule.provideObjectBoxInstance(app.context).also { store = it }
        return SkinViewModel(app.repository, DBModule.provideUserDataDbInstance(boxStore),
            DBModule.provideHistoryDataDbInstance(boxStore), app.prefs)
    }

    @After
    fun tearDown() {
        app.close()
        store?.close()
        store?.deleteAllFiles()
    }

    private fun serverCount(emoji: Int) = runBlocking {
        val row = app.repository.getEmojiData("emoji_hd", "5")[0]
        // Emojis are numbered 1 to 7 and mapped to the fields emoji1 to emoji7 by index emoji - 1.
        listOf(row.emoji1, row.emoji2, row.emoji3, row.emoji4, row.emoji5, row.emoji6, row.emoji7)[emoji - 1]
    }

    @Test
    fun emojiCountsAndOrderFollowSetChangeRemoveAndRollBackBox() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        val vm = viewModel()
        runBlocking {
            // The seed is three reactions with emoji 2 and one with emoji 4 on skin 5, so the list
            // starts with 2 (3), then 4 (1).
            repeat(3) { app.repository.emojiPlus("emoji_set_hd", "5", "2") }
            app.repository.emojiPlus("emoji_set_hd", "5", "4")
        }
        // top() takes the first two entries as id, count and whether the user set that emoji.
        fun top() = vm.emojiList.value!!.take(2).map { Triple(it.id, it.count, it.isSet) }

        vm.initEmojiData(5)
        waitFor { vm.emojiList.value != null }
        assertEquals(listOf(Triple(2, 3L, false), Triple(4, 1L, false)), top())

        // First pick, as SkinFragment does it: mark locally, then tell the server.
        vm.setEmoji(5, 4)
        vm.emojiPlus(5, 4)
        // The local count of 4 rises to 2 at once, before the server answers, and waitFor then
        // sees the server agree.
        assertEquals(listOf(Triple(2, 3L, false), Triple(4, 2L, true)), top())
        waitFor { serverCount(4) == 2L }

        // Another emoji moves the reaction.
        vm.emojiChange(5, 4, 2)
        vm.removeEmoji(5)
        vm.setEmoji(5, 2)
        // Moving from 4 to 2 lowers 4 to 1 and raises 2 to 4 with the mark, so 2 stays first.
        assertEquals(listOf(Triple(2, 4L, true), Triple(4, 1L, false)), top())
        waitFor { serverCount(2) == 4L && serverCount(4) == 1L }

        // The same emoji again takes it back.
        vm.removeEmoji(5)
        vm.emojiMinus(5, 2)
        // Taking back 2 returns it to 3 without the mark, and the saved pick in prefs becomes -1.
        assertEquals(listOf(Triple(2, 3L, false), Triple(4, 1L, false)), top())
        assertEquals(-1, app.prefs.getEmojiById(5))
        waitFor { serverCount(2) == 3L }

        // The server cannot be reached: the pick is rolled back.
        app.server.shutdown()
        vm.setEmoji(5, 7)
        assertEquals(7, app.prefs.getEmojiById(5))
        vm.emojiPlus(5, 7)
        // With the server down the request fails, so the saved pick falls back from 7 to -1 and
        // emoji 7's count returns to 0 without the mark.
        waitFor { app.prefs.getEmojiById(5) == -1 }
        waitFor { vm.emojiList.value!!.first { it.id == 7 }.let { it.count == 0L && !it.isSet } }
    }

    @Test
    fun viewingASkinAgainKeepsOneHistoryRowWithTheNewDateBox() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        val vm = viewModel()
        val history = DBModule.provideHistoryDataDbInstance(store!!)
        val upload = UploadSkinViewModel(app.prefs, app.repository)
        // Uploading a 64x64 skin by the author Stevie creates a fresh skin, whose id the search
        // below finds.
        upload.uploadSkin(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { setPixel(9, 9, Color.RED) }, "Stevie", "")
        waitFor { upload.uploaded.value != null }
        val id = runBlocking { app.repository.querySearch("search", "Stevie", "Hdskins", 1, 0) }[0].skinId

        vm.getDataSkins(id)
        // Opening the skin writes one history row.
        waitFor { history.count() == 1L }
        val first = history.all[0]
        assertEquals("Stevie", first.author)
        assertEquals(64, vm.mainBitmap.value!!.height)

        // The 5 ms pause makes the second viewing's date strictly later than the first.
        Thread.sleep(5)
        vm.getDataSkins(id)
        waitFor { history.all[0].date!!.after(first.date) }
        // There is still one row, so the second viewing updated the date rather than adding a row.
        assertEquals(1L, history.count())
        assertEquals(id, history.all[0].skinId)
    }
}
